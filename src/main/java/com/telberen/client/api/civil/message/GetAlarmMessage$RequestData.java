/*
 * Alarm query body; unset numeric fields still go out as 0, while null Strings are left out.
 */
package com.telberen.client.api.civil.message;

public class GetAlarmMessage$RequestData {
        public String deviceId;
        public String channelId;
        public long beginTime;
        public long endTime;
        public int readFlag;
        public long alarmId;
        public int count;
    }
