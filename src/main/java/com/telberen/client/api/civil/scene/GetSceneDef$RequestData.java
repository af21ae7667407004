/*
 * Request body for GetSceneDef; Gson omits any field that is left null.
 */
package com.telberen.client.api.civil.scene;

public class GetSceneDef$RequestData {
    public String mode;
    public String deviceId;
    public String channelId;
}
