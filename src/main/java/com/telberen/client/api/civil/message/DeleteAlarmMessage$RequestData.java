/*
 * Delete request body; deleteIds starts empty, so Gson writes [] instead of leaving it out.
 */
package com.telberen.client.api.civil.message;

import java.util.ArrayList;
import java.util.List;

public class DeleteAlarmMessage$RequestData {
        public String deviceId;
        public String channelId;
        public int readFlag;
        public List<Long> deleteIds = new ArrayList<Long>();
    }
