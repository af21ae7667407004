/*
 * Request body naming the deviceId and channelId to query.
 */
package com.telberen.client.api.civil.message;

public class GetGrowupHistory$RequestData {
        public String deviceId;
        public String channelId;
    }
