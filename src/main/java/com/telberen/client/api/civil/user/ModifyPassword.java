/*
 * Sends a new password to "civil.user.ModifyPassword" as the Gson JSON of RequestData via
 * buildCivilApi. The reply maps onto a ResponseData with only an int field, through the Response
 * that createResponse returns.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ModifyPassword extends CivilApiRequest {
	public static class ResponseData{
		public int _nouse;
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// Keys in the reply other than "_nouse" are ignored. A mapping error prints a
				// trace and leaves data null.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * A null value drops the key, so the body sent is {}.
		 */
		public String newPassword;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.ModifyPassword", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
