/*
 * Request body for upgrade-progress; its one int field defaults to 0.
 */
package com.telberen.client.api.dms.base;

public class GetUpgradeProgress$RequestData$Body {

	public int _nouse;

	public GetUpgradeProgress$RequestData$Body() {
	}
}
