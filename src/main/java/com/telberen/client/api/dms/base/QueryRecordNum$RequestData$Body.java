/*
 * Request body for record-num: channel id, type and begin and end times, all strings.
 */
package com.telberen.client.api.dms.base;

public class QueryRecordNum$RequestData$Body {

	public String ChannelID;

	public String Type;

	public String BeginTime;

	public String EndTime;

	public QueryRecordNum$RequestData$Body() {
	}
}
