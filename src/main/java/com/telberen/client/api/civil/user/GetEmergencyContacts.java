/*
 * Builds the "civil.user.GetEmergencyContacts" call. build turns RequestData into JSON with Gson
 * and passes it, with the method name, to buildCivilApi. createResponse supplies a Response whose
 * parseData maps the reply object onto a list of phone-number entries.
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

public class GetEmergencyContacts extends CivilApiRequest {
	public static class ResponseData{
		public static class ContactsElement{
			public String phoneNumber;
		}
		/**
		 * A reply without a "contacts" key keeps this empty list, because Gson runs the field
		 * initializer through the no-argument constructor.
		 */
		public List<ContactsElement> contacts = new ArrayList<>();
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// If the reply cannot be mapped, the exception is printed and data is never
				// assigned, so a fresh Response keeps null.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * Gson writes this int even at its default, so the request body is {"_nouse":0}.
		 */
		public int _nouse;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetEmergencyContacts", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
