package com.telberen.client.api.dms.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi enabled flag plus the list of network entries from the wifi status reply.
 */
public class GetWifiStatus$ResponseData {

	public boolean Enable;

	public List<GetWifiStatus$ResponseData$WLanStructElement> WLan;

	public GetWifiStatus$ResponseData() {
		// The list starts empty, so a fresh instance never holds a null WLan.
		WLan = new ArrayList<GetWifiStatus$ResponseData$WLanStructElement>();
	}

}
