/*
 * Sends a callback URL and a status through buildCivilApi as JSON built by Gson from data. The
 * Response from createResponse parses the reply into a ResponseData whose only field is _nouse.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SetMessageCallbackUrl extends CivilApiRequest {

    public static class RequestData {
        public String callbackUrl;
        public int status;

    }

    /**
     * status is always serialized, as 0 if unset, while a null callbackUrl is omitted, e.g.
     * {"status":0}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.message.SetMessageCallbackUrl", g.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {

        public static class ResponseData {
            public int _nouse;

        }

        public ResponseData data;

        @Override
        public void parseData(JSONObject obj) {
            Gson g = new Gson();
            try {
                // On a JsonParseException the stack trace is printed and data is not assigned.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
