/*
 * Sends a username or phone number to "civil.user.IsUserExists" and maps the reply onto a flag
 * plus the matching user's name, nickname, icon and id. build passes the Gson JSON to
 * buildCivilApi. createResponse supplies the Response that fills data.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class IsUserExists extends CivilApiRequest {
	public static class ResponseData{
		/**
		 * Gson matches by field name, so the reply key must be "isExists". When the key is absent
		 * this reads false.
		 */
		public boolean isExists;
		public String username;
		public String nickname;
		public String userIcon;
		/**
		 * Reads 0 when absent, as the flag above reads false.
		 */
		public long userId;
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * This single field takes either form. If it is null it is omitted and {} is sent.
		 */
		public String usernameOrPhoneNumber;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.IsUserExists", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
