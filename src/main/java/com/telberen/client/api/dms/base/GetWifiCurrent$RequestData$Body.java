/*
 * Request body for wifi-current; its one int field defaults to 0.
 */
package com.telberen.client.api.dms.base;

public class GetWifiCurrent$RequestData$Body {

	public int _nouse;

	public GetWifiCurrent$RequestData$Body() {
	}
}
