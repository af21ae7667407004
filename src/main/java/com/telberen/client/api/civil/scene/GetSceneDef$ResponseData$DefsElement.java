/*
 * One scene definition entry in a GetSceneDef reply, with every field kept as a string.
 */
package com.telberen.client.api.civil.scene;

public class GetSceneDef$ResponseData$DefsElement {
    public String mode;
    public String deviceId;
    public String channelId;
    public String type;
    public String status;
}
