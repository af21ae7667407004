/*
 * Calls "civil.user.GetUserInfo" and maps the reply onto four strings: username, nickname, phone
 * number and icon. build sends the Gson JSON of RequestData through buildCivilApi. createResponse
 * gives the Response that parses the reply into data.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetUserInfo extends CivilApiRequest {
	public static class ResponseData{
		public String username;
		public String nickname;
		public String phoneNumber;
		/**
		 * Each of these strings is null when its key is absent from the reply.
		 */
		public String userIcon;
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// A JsonParseException is printed, not rethrown, so data stays null and the caller
				// sees no error here.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		public int _nouse;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		// The body is {"_nouse":0}.
		return buildCivilApi("civil.user.GetUserInfo", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
