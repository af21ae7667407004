/*
 * Holds the rules to send; an untouched list serializes as {"rules":[]}.
 */
package com.telberen.client.api.civil.scene;

import java.util.ArrayList;
import java.util.List;

public class SetScenePlan$RequestData {
    public List<SetScenePlan$RequestData$RulesElement> rules = new ArrayList<>();
}
