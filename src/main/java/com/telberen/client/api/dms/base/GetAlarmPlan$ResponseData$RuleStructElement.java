/*
 * One Rule entry from a GetAlarmPlan reply, giving begin and end times, mode and repeat period,
 * all held as strings.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmPlan$ResponseData$RuleStructElement {

    /**
     * 布控开始时间
     */
    public String BeginTime;
    /**
     * 布控结束时间
     */
    public String EndTime;
    /**
     * 布控模式
     */
    public String Mode;
    /**
     * 重复周期
     */
    public String Period;

    public GetAlarmPlan$ResponseData$RuleStructElement() {
    }
}
