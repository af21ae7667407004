/*
 * Sends username, password, nickname, remark and phone number to "civil.user.ModifyChildUser" as
 * Gson JSON through buildCivilApi. The reply is mapped onto a ResponseData holding only an int
 * field, by the Response that createResponse returns.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ModifyChildUser extends CivilApiRequest {
	public static class ResponseData{
		public int _nouse;
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// Prints the trace on a mapping error and leaves data null.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	/**
	 * Gson omits each null field. For example, setting only username and nickname sends
	 * {"username":"a","nickname":"b"} with the rest absent.
	 */
	public static class RequestData{
		public String username;
		public String password;
		public String nickname;
		public String remark;
		public String phoneNumber;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.ModifyChildUser", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
