/*
 * Request body for GetAlarmPlan, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmPlan$RequestData$Body {

    public int _nouse;

    public GetAlarmPlan$RequestData$Body() {
    }
}
