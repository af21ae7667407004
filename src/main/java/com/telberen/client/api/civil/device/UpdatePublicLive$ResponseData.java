/*
 * Holds the url and page strings that Gson reads from the reply.
 */
package com.telberen.client.api.civil.device;

public class UpdatePublicLive$ResponseData {
        public String url ;
        public String page ;
    }
