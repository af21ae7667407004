/*
 * Builds a POST records request for one device with its filter fields in the XML body, and
 * supplies the reply parser. Fill data and its body before build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

public class QueryRecords extends DmsApiRequest {

	public QueryRecords$RequestData data;

	public QueryRecords() {
		data = new QueryRecords$RequestData();
	}

	@Override
	public boolean build() {
		// Example: devId "c3" with a null optional gives "POST /device/c3/records".
		String request = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null) {
			request = request + "/" + data.optional;
		}
		HSxml xml = new HSxml();
		String xmlRootStart = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String xmlStartBodyTag = "<body>";
		String xmlEndBodyTag = "</body>";

		// The body object is serialized between the XML declaration and the body tags.
		String xmlBody = xmlRootStart + xmlStartBodyTag + xml.toXml(data.body) + xmlEndBodyTag;

		return buildDmsApi(request, xmlBody);
	}

	@Override
	public TelberenResponse createResponse() {
		return new QueryRecords$Response();
	}

}
