/*
 * Device id, optional suffix and the fixed GET method and wifi command, read by
 * GetWifiStatus.build.
 */
package com.telberen.client.api.dms.base;

public class GetWifiStatus$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "GET";
	public final String CMD = "wifi";
	public GetWifiStatus$RequestData$Body body;

	public GetWifiStatus$RequestData() {
		body = new GetWifiStatus$RequestData$Body();
	}
}
