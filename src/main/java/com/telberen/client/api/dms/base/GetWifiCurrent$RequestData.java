/*
 * Device id, optional suffix and the fixed GET method and wifi-current command, all read by
 * GetWifiCurrent.build.
 */
package com.telberen.client.api.dms.base;

public class GetWifiCurrent$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "GET";
	public final String CMD = "wifi-current";
	public GetWifiCurrent$RequestData$Body body;

	public GetWifiCurrent$RequestData() {
		body = new GetWifiCurrent$RequestData$Body();
	}
}
