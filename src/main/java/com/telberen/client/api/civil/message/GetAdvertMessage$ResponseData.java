/*
 * Advert fields; a missing key leaves its String null and time at 0.
 */
package com.telberen.client.api.civil.message;

public class GetAdvertMessage$ResponseData {
        public String title;
        public String picUrl;
        public String url;
        public int time;
    }
