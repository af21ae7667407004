/*
 * Request body of one int _nouse, sent as 0 unless it is assigned.
 */
package com.telberen.client.api.civil.message;

public class GetAppVersionInfo$RequestData {
        public int _nouse;
    }
