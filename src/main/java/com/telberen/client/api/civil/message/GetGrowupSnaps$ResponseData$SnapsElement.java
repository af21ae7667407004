/*
 * One snapshot record. snapId and time are long, so values beyond the int range parse without
 * loss. picurl is a single string here, unlike the list in alarm records.
 */
package com.telberen.client.api.civil.message;

public class GetGrowupSnaps$ResponseData$SnapsElement {
            public String deviceId ;
            public String channelId ;
            public String channelDeviceId ;
            public long snapId ;
            public long time ;
            public String picurl ;
            public String thumbUrl ;
            public String name ;
            public String localDate ;
        }
