/*
 * Request body naming a deviceModel plus an int readFlag.
 */
package com.telberen.client.api.civil.message;

public class GetBoxVersionInfo$RequestData {
        public String deviceModel;
        public int readFlag;
    }
