/*
 * Asks "civil.user.GetPushConfig" for the settings tied to an appId and maps the flat reply onto
 * ResponseData's fields. build turns RequestData into JSON for buildCivilApi. createResponse
 * provides the Response that parses the reply.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetPushConfig extends CivilApiRequest {
	public static class ResponseData{
		public String pushType;
		/**
		 * If this key is absent from the reply, the int stays 0, which is the same as an explicit
		 * 0.
		 */
		public int status;
		public String sound;
		public String timeFormat;
		public String language;
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// A mapping error is printed and swallowed, leaving data null.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * Gson leaves out null strings by default, so with appId unset the body sent is {}.
		 */
		public String appId;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetPushConfig", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
