/*
 * Describes one channel of a device, with each field filled by Gson from the JSON key of the same
 * name.
 */
package com.telberen.client.api.civil.open;

public class GetDevices$ResponseData$DevicesElement$ChannelsElement {
    public String channelName;
    public String channelPicUrl;
    public boolean channelOnline;
    public int channelId;
}
