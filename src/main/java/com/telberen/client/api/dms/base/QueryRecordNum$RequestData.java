/*
 * Device id, optional suffix, the fixed POST method and the record-num command, read by
 * QueryRecordNum.build.
 */
package com.telberen.client.api.dms.base;

public class QueryRecordNum$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "record-num";
	public QueryRecordNum$RequestData$Body body;

	public QueryRecordNum$RequestData() {
		body = new QueryRecordNum$RequestData$Body();
	}
}
