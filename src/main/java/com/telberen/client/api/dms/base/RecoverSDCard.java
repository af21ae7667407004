/*
 * Builds a POST sdcard-recover request for one device and supplies the reply parser. Set
 * data.devId before build, since the request line is built only from data.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

public class RecoverSDCard extends DmsApiRequest {

	public RecoverSDCard$RequestData data;

	public RecoverSDCard() {
		data = new RecoverSDCard$RequestData();
	}

	@Override
	public boolean build() {
		// Example: devId "s5" and a null optional give "POST /device/s5/sdcard-recover".
		String request = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null) {
			request = request + "/" + data.optional;
		}
		HSxml xml = new HSxml();
		String xmlRootStart = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String xmlStartBodyTag = "<body>";
		String xmlEndBodyTag = "</body>";

		// The declaration and body tags are added here around the serialized body object.
		String xmlBody = xmlRootStart + xmlStartBodyTag + xml.toXml(data.body) + xmlEndBodyTag;

		return buildDmsApi(request, xmlBody);
	}

	@Override
	public TelberenResponse createResponse() {
		return new RecoverSDCard$Response();
	}

}
