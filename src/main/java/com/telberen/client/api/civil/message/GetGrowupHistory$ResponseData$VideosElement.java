/*
 * One videos entry: a long recordId with date and thumb strings.
 */
package com.telberen.client.api.civil.message;

public class GetGrowupHistory$ResponseData$VideosElement {
            public long recordId ;
            public String date ;
            public String thumb ;
        }
