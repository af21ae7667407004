/*
 * Request body for wifi; its one int field defaults to 0.
 */
package com.telberen.client.api.dms.base;

public class GetWifiStatus$RequestData$Body {

	public int _nouse;

	public GetWifiStatus$RequestData$Body() {
	}
}
