/*
 * One snaps entry: a date, a thumb and an int count.
 */
package com.telberen.client.api.civil.message;

public class GetGrowupHistory$ResponseData$SnapsElement {
            public String date ;
            public String thumb ;
            public int count ;
        }
