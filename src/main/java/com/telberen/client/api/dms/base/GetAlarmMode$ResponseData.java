/*
 * Holds the AlarmMode text and the int TimeLimit read from a GetAlarmMode reply.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmMode$ResponseData {

    /**
     * 报警模式
     */
    public String AlarmMode;
    /**
     * 延时时间
     */
    public int TimeLimit;

    public GetAlarmMode$ResponseData() {
    }
}
