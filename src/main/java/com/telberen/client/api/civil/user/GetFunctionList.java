/*
 * Sends "civil.user.GetFunctionList" with the Gson JSON of RequestData through buildCivilApi. The
 * Response returned by createResponse reads the reply into a plain list of strings.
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

public class GetFunctionList extends CivilApiRequest {
	public static class ResponseData{
		/**
		 * Each JSON array item must be a bare string. A missing "functions" key leaves this list
		 * empty.
		 */
		public List<String> functions = new ArrayList<>();
	}
	public static class Response extends CivilApiResponse{
		public ResponseData data;
		@Override
		public void parseData(JSONObject res_data){
			Gson gson = new Gson();
			try{
				// On a JsonParseException the trace is printed and data is not assigned, so
				// callers must allow for null.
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
		// Returns whatever buildCivilApi reports. The body here is {"_nouse":0} because Gson
		// serializes the int field even at its default.
		return buildCivilApi("civil.user.GetFunctionList", new Gson().toJson(data));
	}
	public TelberenResponse createResponse(){
		return new Response();
	}
}
