/*
 * One wireless network entry in the wifi status reply: SSID, BSSID, auth text and integer link
 * status and intensity.
 */
package com.telberen.client.api.dms.base;

public class GetWifiStatus$ResponseData$WLanStructElement {

	public String SSID;

	public String BSSID;

	public String Auth;

	public int LinkStatus;

	public int Intensity;

	public GetWifiStatus$ResponseData$WLanStructElement() {
	}

}
