/*
 * Top of the parsed GetChildUserDeviceList tree, holding the device list.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class GetChildUserDeviceList$ResponseData {
    public List<GetChildUserDeviceList$ResponseData$DevicesElement> devices;
    /**
     * Gson calls this constructor, so devices stays an empty list when the JSON omits it.
     */
    public GetChildUserDeviceList$ResponseData(){
        devices = new ArrayList<GetChildUserDeviceList$ResponseData$DevicesElement>();
    }
}
