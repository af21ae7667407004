/*
 * Requests "civil.user.GetUserDps" with a body holding only an int field and reads a single "dps"
 * string from the reply. build hands the Gson JSON to buildCivilApi. The Response from
 * createResponse exposes the result through data, which is null if mapping throws.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetUserDps  extends CivilApiRequest{
	public static class ResponseData {
		/**
		 * Null when the reply lacks a "dps" key.
		 */
		public String dps;
	}

	public static class Response extends CivilApiResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject res_data) {
			Gson gson = new Gson();
			try {
				// toString renders the JSONObject as text so Gson can read it into ResponseData,
				// since the two JSON libraries do not share types.
				data = gson.fromJson(res_data.toString(), ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}

	public static class RequestData {
		public int _nouse;
	}

	public RequestData data = new RequestData();

	public boolean build() {
		return buildCivilApi("civil.user.GetUserDps", new Gson().toJson(data));
	}

	public TelberenResponse createResponse() {
		return new Response();
	}
}
