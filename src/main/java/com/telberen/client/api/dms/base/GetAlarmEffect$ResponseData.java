/*
 * Holds the Sound text read from a GetAlarmEffect reply.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmEffect$ResponseData {

    /**
     * 警号声音效果
     */
    public String Sound;

    public GetAlarmEffect$ResponseData() {
    }
}
