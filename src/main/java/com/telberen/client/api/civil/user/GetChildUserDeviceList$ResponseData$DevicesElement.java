/*
 * One device in GetChildUserDeviceList results, with its id and channel list.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class GetChildUserDeviceList$ResponseData$DevicesElement {
    public String deviceId;
    public List<GetChildUserDeviceList$ResponseData$DevicesElement$ChannelsElement> channels;
    /**
     * Gson calls this constructor, so a device whose JSON omits channels gets an empty list.
     */
    public GetChildUserDeviceList$ResponseData$DevicesElement(){
        channels = new ArrayList<GetChildUserDeviceList$ResponseData$DevicesElement$ChannelsElement>();
    }
}
