package com.telberen.client.api.dms.ext;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

/*
            set breathing light
*/

public class SetBreathingLight extends DmsApiRequest {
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
		public final String CMD = "breathing-light";

		/**
		 * device id used in the request path
		 */
		public String devId;

		/**
		 * optional sub-path appended after the command
		 */
		public String optional = null;
		
		public static class Body {
			/**
			 * The value sent; GetBreathingLight reads back a field of the same name.
			 */
			public String Status;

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
			// Presence check only; fromXml gets the full response, not this substring.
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
		// Same path as GetBreathingLight; only the method differs.
		request = request + " /device/" + data.devId + "/" + data.CMD;
		// A non-null optional is appended as given, after one "/".
		if (data.optional != null)
			request = request + "/" + data.optional;
		String body = new HSxml().toXml(data.body);
		return buildDmsApi(request,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + body + "</body>");
	}
}
