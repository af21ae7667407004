package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/*
            set alarm plan
*/

public class SetAlarmPlan extends DmsApiRequest {
	/**
	 * Request data
	 */
	public RequestData data = new RequestData();
	public static class RequestData {
		
		public RequestData() {}
		
		/**
		 * HTTP method of the request
		 */
		public final String METHOD = "POST";

		/**
		 * device command appended to the request path
		 */
		public final String CMD = "scene";

		/**
		 * device id used in the request path
		 */
		public String devId;

		/**
		 * optional sub-path appended after the command
		 */
		public String optional = null;
		
		public static class Body {
			public static class RuleStructElement {
				public String BeginTime;

				public String EndTime;

				public String Mode;

				public String Period;

			}

			/**
			 * Starts empty, not null, so rules can be added directly.
			 */
			public List<RuleStructElement> Rule = new ArrayList<RuleStructElement>();

		}

		public Body body = new Body();
	}
	
	/**
	 * @return DmsApiResponse
	 */
	@Override
	public TelberenResponse createResponse() {
		return new Response();
	}

	public static class Response extends DmsApiResponse {
		/**
		 * Response data
		 */
		public ResponseData data;

		@Override
		public void parse() {
			HSxml xml = new HSxml();
			// The extracted text only serves as a presence check; the full response body is what
			// gets parsed.
			String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
			// Without a body element, data stays null.
			if (body != null)
				data = xml.fromXml(this.getBody(), ResponseData.class);
		}
	}
	
	public static class ResponseData {
		public int _nouse;
	}

	/*
	 * Construct HTTP Request，can only be used to construct，no other usage.
	 */
	@Override
	public boolean build() {
		String request = data.METHOD;
		// For devId "abc" this builds "POST /device/abc/scene". devId is not checked, so a null id
		// becomes the text "null" in the path.
		request = request + " /device/" + data.devId + "/" + data.CMD;
		// Only null skips the suffix; with optional "x" the line ends in ".../scene/x".
		if (data.optional != null)
			request = request + "/" + data.optional;
		String body = new HSxml().toXml(data.body);
		// The serialized body is always wrapped in a body element after an XML declaration,
		// matching what parse() looks for in replies.
		return buildDmsApi(request,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + body + "</body>");
	}
}
