/*
 * Request body for records: channel id, type, begin and end times, and a Need value, all strings.
 */
package com.telberen.client.api.dms.base;

public class QueryRecords$RequestData$Body {

	public String ChannelID;

	public String Type;

	public String BeginTime;

	public String EndTime;

	public String Need;

	public QueryRecords$RequestData$Body() {
	}
}
