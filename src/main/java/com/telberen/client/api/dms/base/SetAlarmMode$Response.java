package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

/**
 * Reads the alarm-mode reply as XML into a SetAlarmMode$ResponseData.
 */
public class SetAlarmMode$Response extends DmsApiResponse {

	public SetAlarmMode$ResponseData data;

	@Override
	public void parse() {
		HSxml xml = new HSxml();
		String str = getBody();
		String startBodyTag = "<body>";
		String endBodyTag = "</body>";
		String body = Utils.getSubString(str, startBodyTag, endBodyTag);
		// data is set only when a body section is found; otherwise it stays null.
		if (body != null) {
			data = xml.fromXml(getBody(), SetAlarmMode$ResponseData.class);
		}

	}
}
