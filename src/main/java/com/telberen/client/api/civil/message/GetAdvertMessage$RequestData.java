/*
 * Request body with only _nouse; Gson writes {"_nouse":0} unless it is set.
 */
package com.telberen.client.api.civil.message;

public class GetAdvertMessage$RequestData {
        public int _nouse;
    }
