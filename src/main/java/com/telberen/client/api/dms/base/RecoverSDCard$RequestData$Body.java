/*
 * Request body for sdcard-recover; its one int field defaults to 0.
 */
package com.telberen.client.api.dms.base;

public class RecoverSDCard$RequestData$Body {

	public int _nouse;

	public RecoverSDCard$RequestData$Body() {
	}
}
