/*
 * Builds a GET wifi-current request for one device and supplies the matching response parser. Set
 * data.devId, and optional if wanted, before build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

public class GetWifiCurrent extends DmsApiRequest {

	public GetWifiCurrent$RequestData data;

	public GetWifiCurrent() {
		data = new GetWifiCurrent$RequestData();
	}

	@Override
	public boolean build() {
		// Example: devId "d7" and optional "a" give "GET /device/d7/wifi-current/a".
		String request = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null) {
			request = request + "/" + data.optional;
		}
		// Every build creates a new HSxml, so build keeps no serializer state between calls.
		HSxml xml = new HSxml();
		String xmlRootStart = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String xmlStartBodyTag = "<body>";
		String xmlEndBodyTag = "</body>";

		// The declaration and the body tags come first and last; the serialized body sits between
		// them.
		String xmlBody = xmlRootStart + xmlStartBodyTag + xml.toXml(data.body) + xmlEndBodyTag;

		return buildDmsApi(request, xmlBody);
	}

	@Override
	public TelberenResponse createResponse() {
		return new GetWifiCurrent$Response();
	}

}
