/*
 * Snap query body; snapId, beginTime, endTime and count go out as 0 when unset.
 */
package com.telberen.client.api.civil.message;

public class GetGrowupSnaps$RequestData {
        public String deviceId;
        public String channelId;
        public long snapId;
        public long beginTime;
        public long endTime;
        public int count;
    }
