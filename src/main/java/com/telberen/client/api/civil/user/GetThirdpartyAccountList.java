/*
 * Calls "civil.user.GetThirdpartyAccountList" with a body holding only an int field. It maps the
 * reply's "thirdpartyAccounts" array onto elements carrying an id, type, account id and account
 * name. build serializes data for buildCivilApi, and createResponse returns the Response that
 * fills data from the reply.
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

public class GetThirdpartyAccountList extends CivilApiRequest {
	public static class ResponseData{
		public static class ThirdpartyAccountsElement{
			/**
			 * Mapped from a JSON number. A value with a fraction, such as 1.5, makes Gson throw a
			 * JsonParseException, which the catch below turns into a printed trace and a null
			 * data.
			 */
			public long id;
			public String type;
			public String accountId;
			public String accountName;
		}
		public List<ThirdpartyAccountsElement> thirdpartyAccounts = new ArrayList<>();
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
		 * Sent as {"_nouse":0}, since Gson writes primitive ints even at 0.
		 */
		public int _nouse;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetThirdpartyAccountList", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
