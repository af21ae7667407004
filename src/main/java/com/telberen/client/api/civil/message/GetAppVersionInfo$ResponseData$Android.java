/*
 * Version fields read from the reply's android object; all four are strings.
 */
package com.telberen.client.api.civil.message;

public class GetAppVersionInfo$ResponseData$Android {
            public String apkUrl ;
            public String baseVersion ;
            public String lastVersion ;
            public String updateInfo ;
        }
