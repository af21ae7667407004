/*
 * Sends the civil.user.UserLogin call and decodes the user profile, last login details and a P2P
 * server address from the reply. build() serializes data with Gson and passes it with the method
 * name to buildCivilApi. The Response from createResponse() fills ResponseData, including its two
 * nested objects, in parseData.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class UserLogin extends CivilApiRequest {
	public RequestData data = new RequestData();
	

    @Override
    public boolean build() {
        return buildCivilApi("civil.user.UserLogin", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
	
	public static class RequestData{
        public String appId;
        public String clientName;
	}

    public static class ResponseData {
        public String username;
        public String nickname;
        public String phoneNumber;
        public String userIcon;
        public int pushStatus;
        /**
         * Gson builds ResponseData through its no-argument constructor, so these preset objects
         * stay in place when the reply omits their keys. Their fields are then at their defaults:
         * null strings, 0 for timestamp and port.
         */
        public LastLoginInfo lastLoginInfo = new LastLoginInfo();
        public P2pServer p2pServer = new P2pServer();

        public static class LastLoginInfo {
            public long timestamp;
            public String ip;
            public String clientType;
            public String clientName;
            public String refLocation;
        }

        public static class P2pServer {
            public String ip;
            public int port;
        }

    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject json) {
	        Gson gson = new Gson();
	        try {
		        data = gson.fromJson(json.toString(), ResponseData.class);
	        } catch (JsonParseException e) {
		        e.printStackTrace();
	        }
        }
    }
}
