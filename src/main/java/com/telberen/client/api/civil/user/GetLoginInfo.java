/*
 * Requests "civil.user.GetLoginInfo" with a count sent as JSON. It maps the reply's "records"
 * array onto RecordsElement entries holding client name and type, location, IP and timestamp.
 * build serializes data for buildCivilApi, and the Response from createResponse holds the parsed
 * result in its data field.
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

public class GetLoginInfo extends CivilApiRequest {
	public static class ResponseData{
		public static class RecordsElement{
			public String clientName;
			public String clientType;
			public String refLocation;
			public String ip;
			/**
			 * Gson reads this from a JSON number into a long. A record without it gets 0.
			 */
			public long timestamp;
		}
		public List<RecordsElement> records = new ArrayList<>();
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// A failed mapping prints the trace and leaves data unassigned.
				data = gson.fromJson(res_data.toString(),ResponseData.class);
				}catch(JsonParseException e){
					e.printStackTrace();
				}
		}
	}
	public static class RequestData{
		/**
		 * If left unset, Gson still sends it as 0, giving {"count":0}.
		 */
		public int count;
	}
	public RequestData data = new RequestData();
	public boolean build() {
		return buildCivilApi("civil.user.GetLoginInfo", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
