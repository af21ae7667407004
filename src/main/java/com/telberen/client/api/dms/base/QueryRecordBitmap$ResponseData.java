package com.telberen.client.api.dms.base;

/**
 * The single bitmap string read from the record-bitmap reply.
 */
public class QueryRecordBitmap$ResponseData {

	public String Bitmap;

	public QueryRecordBitmap$ResponseData() {
	}
}
