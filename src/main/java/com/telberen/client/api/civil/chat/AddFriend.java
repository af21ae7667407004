/*
 * Sends a civil.chat.AddFriend call naming one username. build() turns data into JSON with Gson
 * when called and hands it to buildCivilApi under that method name. The reply goes through the
 * Response from createResponse(), which parses it into a ResponseData whose only field is _nouse.
 */
package com.telberen.client.api.civil.chat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class AddFriend extends CivilApiRequest {
    public RequestData data = new RequestData();
    @Override
    public boolean build() {
        // With username left null the body is {}, because Gson omits null fields.
        return buildCivilApi("civil.chat.AddFriend", new Gson().toJson(data));
    }
    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
    public static class RequestData {
        public String username;
    }
    public static class ResponseData {
        public int _nouse;
    }
    public static class Response extends CivilApiResponse {
        public ResponseData data;
        @Override
        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // A parse failure is printed and swallowed, so data stays null and callers must
                // check it.
                e.printStackTrace();
            }
        }
    }
}
