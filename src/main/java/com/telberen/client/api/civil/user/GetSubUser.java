/*
 * Sends a username to "civil.user.GetSubUser" and reads back a "subUsers" array of username
 * entries. build passes the Gson JSON of RequestData, with the method name, to buildCivilApi.
 * createResponse yields the Response whose data holds the parsed list.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetSubUser extends CivilApiRequest {
	public static class ResponseData{
		public static class SubUsersElement{
			public String username;
		}
		/**
		 * Stays empty when the reply has no "subUsers" key. A JSON null there sets it to null
		 * instead.
		 */
		public List<SubUsersElement> subUsers = new ArrayList<>();
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// On a mapping error the trace is printed and data keeps null.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * With username null the field is dropped from the JSON, so the body becomes {}.
		 */
		public String username;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetSubUser", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
