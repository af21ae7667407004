package com.telberen.client.api.dms.base;

/**
 * Link-enabled flag and SSID read from the wifi-current reply.
 */
public class GetWifiCurrent$ResponseData {

	public boolean LinkEnable;

	public String SSID;

	public GetWifiCurrent$ResponseData() {
	}
}
