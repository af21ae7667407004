/*
 * Holds the Rule entries read from a GetAlarmPlan reply.
 */
package com.telberen.client.api.dms.base;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmPlan$ResponseData {

    public List<GetAlarmPlan$ResponseData$RuleStructElement> Rule;

    public GetAlarmPlan$ResponseData() {
        // A fresh instance starts with an empty, non-null list.
        Rule = new ArrayList<GetAlarmPlan$ResponseData$RuleStructElement>();
    }
}
