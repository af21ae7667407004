/*
 * One channel under a device in GetChildUserDeviceList results; all fields are strings.
 */
package com.telberen.client.api.civil.user;

public class GetChildUserDeviceList$ResponseData$DevicesElement$ChannelsElement {
    public String channelId;
    public String channelName;
    public String thumbUrl;
    public String functions;
}
