/*
 * Sends a phone number to "civil.user.GetValidCodeToPhone". build passes the Gson JSON of
 * RequestData to buildCivilApi. The Response from createResponse maps the reply onto a
 * ResponseData that holds only an int field.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetValidCodeToPhone extends CivilApiRequest {
	public static class ResponseData{
		/**
		 * Gson skips reply keys with no matching field, so this object ends up with only this int,
		 * which is 0 unless the key is present.
		 */
		public int _nouse;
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
		 * A null value leaves the key out, so the body is {}.
		 */
		public String phoneNumber;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetValidCodeToPhone", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
