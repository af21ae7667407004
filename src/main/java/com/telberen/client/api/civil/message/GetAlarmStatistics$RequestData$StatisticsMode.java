/*
 * Nested statisticsMode object sent inside GetAlarmStatistics$RequestData; it has two string
 * fields.
 */
package com.telberen.client.api.civil.message;

public class GetAlarmStatistics$RequestData$StatisticsMode {
            public String unit;
            public String period;
        }
