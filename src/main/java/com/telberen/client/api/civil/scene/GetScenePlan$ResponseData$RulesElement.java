/*
 * One plan rule in a GetScenePlan reply, with every field kept as a string.
 */
package com.telberen.client.api.civil.scene;

public class GetScenePlan$ResponseData$RulesElement {
    public String period;
    public String beginTime;
    public String endTime;
    public String mode;
    public String state;
}
