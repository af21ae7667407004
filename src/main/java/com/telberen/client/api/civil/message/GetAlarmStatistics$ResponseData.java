/*
 * Reply holding alarmStatistics, a list of Integer values read from a JSON array.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmStatistics$ResponseData {
        public List<Integer> alarmStatistics = new ArrayList<Integer>();
    }
