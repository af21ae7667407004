package com.telberen.client.api.dms.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Record count plus the list of record entries from the records reply.
 */
public class QueryRecords$ResponseData {

	public int RecordNum;

	public List<QueryRecords$ResponseData$RecordStructElement> Record;

	public QueryRecords$ResponseData() {
		// The list starts empty, so a fresh instance never holds a null Record.
		Record = new ArrayList<QueryRecords$ResponseData$RecordStructElement>();
	}

}
