package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/*
            set video-encoding

            set up video encoding information of video streams
*/

public class SetVideoEncoding extends DmsApiRequest {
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
		public final String CMD = "video-encoding";

		/**
		 * device id used in the request path
		 */
		public String devId;

		/**
		 * optional sub-path appended after the command
		 */
		public String optional = null;
		
		public static class Body {
			public static class StreamStructElement {
				public int ID;

				public int IFrameIntv;

				public int BitRate;

				public String Resolution;

				public int Fps;

			}

			/**
			 * Empty by default; add one element per stream to be configured.
			 */
			public List<StreamStructElement> Stream = new ArrayList<StreamStructElement>();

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
			// Serves only as a presence check; the full response text is parsed below.
			String body = Utils.getSubString(this.getBody(), "<body>", "</body>");
			// If null, data stays null.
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
		// For devId "cam1" this yields "POST /device/cam1/video-encoding"; devId is not checked
		// for null.
		request = request + " /device/" + data.devId + "/" + data.CMD;
		if (data.optional != null)
			request = request + "/" + data.optional;
		String body = new HSxml().toXml(data.body);
		return buildDmsApi(request,
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + body + "</body>");
	}
}
