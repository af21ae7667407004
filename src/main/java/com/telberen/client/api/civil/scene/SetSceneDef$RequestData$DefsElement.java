/*
 * One scene definition that SetSceneDef writes into its defs list; Gson leaves out null fields.
 */
package com.telberen.client.api.civil.scene;

public class SetSceneDef$RequestData$DefsElement {
    public String mode;
    public String deviceId;
    public String channelId;
    public String type;
    public String status;
}
