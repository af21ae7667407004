/*
 * Alarm reply: an unread counter plus the alarms list, which stays empty when the key is absent.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmMessage$ResponseData {
        public int unread ;
        public List<GetAlarmMessage$ResponseData$AlarmsElement> alarms = new ArrayList<GetAlarmMessage$ResponseData$AlarmsElement>();
    }
