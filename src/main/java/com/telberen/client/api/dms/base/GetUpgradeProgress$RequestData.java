/*
 * Holds the device id, optional path suffix and the fixed method and command that
 * GetUpgradeProgress.build joins into its request line.
 */
package com.telberen.client.api.dms.base;

public class GetUpgradeProgress$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "GET";
	public final String CMD = "upgrade-progress";
	public GetUpgradeProgress$RequestData$Body body;

	public GetUpgradeProgress$RequestData() {
		body = new GetUpgradeProgress$RequestData$Body();
	}
}
