/*
 * One alarm record in GetAlarmMessage$ResponseData.alarms. Gson matches keys by exact name, so a
 * key spelled picUrlArray would be ignored and picurlArray would keep its empty list.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmMessage$ResponseData$AlarmsElement {
            public String deviceId ;
            public String channelId ;
            public String channelDeviceId ;
            public long alarmId ;
            public long time ;
            public int type ;
            public String thumbUrl ;
            public List<String> picurlArray = new ArrayList<String>();
            public String name ;
            public String localDate ;
            public String remark ;
            public int readFlag ;
        }
