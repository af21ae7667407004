/*
 * Both platform objects are created up front, so an absent key leaves an empty instance, not null.
 */
package com.telberen.client.api.civil.message;

public class GetAppVersionInfo$ResponseData {
        public GetAppVersionInfo$ResponseData$Android android = new GetAppVersionInfo$ResponseData$Android();
        public GetAppVersionInfo$ResponseData$Ios ios = new GetAppVersionInfo$ResponseData$Ios();
    }
