/*
 * Request body for record-bitmap: a channel id string and integer year and month.
 */
package com.telberen.client.api.dms.base;

public class QueryRecordBitmap$RequestData$Body {

	public String ChannelID;

	public int Year;

	public int Month;

	public QueryRecordBitmap$RequestData$Body() {
	}
}
