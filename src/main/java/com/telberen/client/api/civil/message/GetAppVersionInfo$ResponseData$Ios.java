/*
 * The same four string fields as the Android type, read from the ios object.
 */
package com.telberen.client.api.civil.message;

public class GetAppVersionInfo$ResponseData$Ios {
            public String apkUrl ;
            public String baseVersion ;
            public String lastVersion ;
            public String updateInfo ;
        }
