/*
 * Holds nowMode and the rules list; rules stays empty rather than null when the reply omits it.
 */
package com.telberen.client.api.civil.scene;

import java.util.ArrayList;
import java.util.List;

public class GetScenePlan$ResponseData {
    public String nowMode;
    public List<GetScenePlan$ResponseData$RulesElement> rules = new ArrayList<>();
}
