/*
 * One versions entry. size and timestamp are int, so a JSON number past the int range makes Gson's
 * parse fail.
 */
package com.telberen.client.api.civil.message;

public class GetBoxVersionInfo$ResponseData$VersionsElement {
            public String deviceModel ;
            public String baseVersion ;
            public String version ;
            public String downloadUrl ;
            public String memo ;
            public int size ;
            public int timestamp ;
        }
