/*
 * Statistics request body. types and statisticsMode are created up front, so with nothing set Gson
 * still writes "types":[] and "statisticsMode":{}.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmStatistics$RequestData {
        public String deviceId;
        public String channelId;
        public List<Integer> types = new ArrayList<Integer>();
        public GetAlarmStatistics$RequestData$StatisticsMode statisticsMode = new GetAlarmStatistics$RequestData$StatisticsMode();
    }
