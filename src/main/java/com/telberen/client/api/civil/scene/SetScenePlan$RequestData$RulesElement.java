/*
 * One plan rule that SetScenePlan writes into its rules list; Gson leaves out null fields.
 */
package com.telberen.client.api.civil.scene;

public class SetScenePlan$RequestData$RulesElement {
    public String period;
    public String beginTime;
    public String endTime;
    public String mode;
    public String state;
}
