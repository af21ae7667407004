package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

/*
            set upgrade
*/

public class UpgradeDevice extends DmsApiRequest {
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
		public final String CMD = "upgrade";

		/**
		 * device id used in the request path
		 */
		public String devId;

		/**
		 * optional sub-path appended after the command
		 */
		public String optional = null;
		
		public static class Body {
			public String Package;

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
			// Checks for a body element only; the whole response, not this substring, is handed to
			// fromXml.
			String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
			// Leaves data null when the check fails.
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
		// Produces "POST /device/<devId>/upgrade", plus "/" and optional when optional is
		// non-null.
		request = request + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null)
			request = request + "/" + data.optional;
		// The body carries only Package, and a null Package is handed to HSxml as it is.
		String body = new HSxml().toXml(data.body);
		return buildDmsApi(request,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + body + "</body>");
	}
}
