/*
 * Describes one device in a GetDevices reply. Gson uses the default constructor, so channels stays
 * an empty list, not null, when the reply has no channels key.
 */
package com.telberen.client.api.civil.open;

import java.util.ArrayList;
import java.util.List;

public class GetDevices$ResponseData$DevicesElement {
    public String deviceId;
    public String deviceModel;
    public String name;
    public boolean beSharedTo;
    public boolean beSharedFrom;
    public boolean online;
    public List<GetDevices$ResponseData$DevicesElement$ChannelsElement> channels = new ArrayList<>();
}
