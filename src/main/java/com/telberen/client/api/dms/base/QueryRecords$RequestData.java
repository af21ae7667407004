/*
 * Device id, optional suffix, the fixed POST method and the records command, read by
 * QueryRecords.build.
 */
package com.telberen.client.api.dms.base;

public class QueryRecords$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "records";
	public QueryRecords$RequestData$Body body;

	public QueryRecords$RequestData() {
		body = new QueryRecords$RequestData$Body();
	}
}
