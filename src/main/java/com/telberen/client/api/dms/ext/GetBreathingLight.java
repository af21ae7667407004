package com.telberen.client.api.dms.ext;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

/*
            get breathing light
*/

public class GetBreathingLight extends DmsApiRequest {
	/**
	 * Request data
	 */
	public RequestData data = new RequestData();
	public static class RequestData {
		
		public RequestData() {}
		
		/**
		 * HTTP method of the request
		 */
		public final String METHOD = "GET";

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
		
		/**
		 * Even for this GET request, build() serializes this body and sends it inside the body
		 * element.
		 */
		public static class Body {
			public int _nouse;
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
			// Presence check only; the full response text is parsed below.
			String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
			// When null, data stays null and no Status is available.
			if (body != null)
				data = xml.fromXml(this.getBody(), ResponseData.class);
		}
	}
	
	/**
	 * Status is the only value read from the reply.
	 */
	public static class ResponseData {
		public String Status;

	}

	/*
	 * Construct HTTP Request，can only be used to construct，no other usage.
	 */
	@Override
	public boolean build() {
		String request = data.METHOD;
		// Same path as SetBreathingLight; only the method, GET here, tells the two apart.
		request = request + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null)
			request = request + "/" + data.optional;
		String body = new HSxml().toXml(data.body);
		return buildDmsApi(request,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + body + "</body>");
	}
}
