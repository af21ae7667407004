/*
 * Sends a civil.chat.GetFriendClient call for one username and reads back a list of client
 * entries. build() serializes data with Gson when called and forwards it to buildCivilApi with
 * that name. createResponse() returns the Response that turns the reply into a ResponseData whose
 * clients list holds one ClientsElement per entry.
 */
package com.telberen.client.api.civil.chat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetFriendClient extends CivilApiRequest {
    public RequestData data = new RequestData();
    @Override
    public boolean build() {
        // A null username produces the body {}, as Gson omits nulls.
        return buildCivilApi("civil.chat.GetFriendClient", new Gson().toJson(data));
    }
    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
    public static class RequestData {
        public String username;
    }
    public static class ResponseData {
        public static class ClientsElement {
            public String clientId;
            public String clientType;
        }
        /**
         * Gson builds ResponseData through its no-arg constructor, so a reply without clients
         * keeps this empty list.
         */
        public List<ClientsElement> clients = new ArrayList<>();
    }
    public static class Response extends CivilApiResponse {
        public ResponseData data;
        @Override
        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // Parse failure is printed and swallowed; data remains null.
                e.printStackTrace();
            }
        }
    }
}
