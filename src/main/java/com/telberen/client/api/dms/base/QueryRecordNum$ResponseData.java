package com.telberen.client.api.dms.base;

/**
 * Count of records read from the record-num reply.
 */
public class QueryRecordNum$ResponseData {

	public int RecordNum;

	public QueryRecordNum$ResponseData() {
	}
}
