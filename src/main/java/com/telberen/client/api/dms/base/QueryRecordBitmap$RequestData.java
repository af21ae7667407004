/*
 * Device id, optional suffix, the fixed POST method and the record-bitmap command, read by
 * QueryRecordBitmap.build.
 */
package com.telberen.client.api.dms.base;

public class QueryRecordBitmap$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "record-bitmap";
	public QueryRecordBitmap$RequestData$Body body;

	public QueryRecordBitmap$RequestData() {
		body = new QueryRecordBitmap$RequestData$Body();
	}
}
