/*
 * Request body for GetRealplayUrl. Gson writes streamId even when it is 0, but leaves out null
 * strings.
 */
package com.telberen.client.api.civil.open;

public class GetRealplayUrl$RequestData {
    public String accessToken;
    public String deviceId;
    public String channelId;
    public int streamId;
}
