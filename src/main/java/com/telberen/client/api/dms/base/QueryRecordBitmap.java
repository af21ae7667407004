/*
 * Builds a POST record-bitmap request whose XML body carries channel, year and month, and supplies
 * the parser for the reply. Set data.devId and the body fields before build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

public class QueryRecordBitmap extends DmsApiRequest {

	public QueryRecordBitmap$RequestData data;

	public QueryRecordBitmap() {
		data = new QueryRecordBitmap$RequestData();
	}

	@Override
	public boolean build() {
		// Example: devId "n2" with a null optional gives "POST /device/n2/record-bitmap".
		String request = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null) {
			request = request + "/" + data.optional;
		}
		HSxml xml = new HSxml();
		String xmlRootStart = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String xmlStartBodyTag = "<body>";
		String xmlEndBodyTag = "</body>";

		// Year and Month are ints, so unset they are serialized from 0 rather than left out.
		String xmlBody = xmlRootStart + xmlStartBodyTag + xml.toXml(data.body) + xmlEndBodyTag;

		return buildDmsApi(request, xmlBody);
	}

	@Override
	public TelberenResponse createResponse() {
		return new QueryRecordBitmap$Response();
	}

}
