/*
 * One record entry: type, file name, channel, begin and end times and an integer file length.
 */
package com.telberen.client.api.dms.base;

public class QueryRecords$ResponseData$RecordStructElement {

	public String Type;

	public String Filename;

	public String ChannelID;

	public String BeginTime;

	public String EndTime;

	public int FileLength;

	public QueryRecords$ResponseData$RecordStructElement() {
	}

}
