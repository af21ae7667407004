/*
 * Submits feedback text. build serializes data to JSON and hands it, with the method name, to
 * buildCivilApi, returning its result. createResponse gives a Response that maps the reply into
 * ResponseData.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class PostFeedback extends CivilApiRequest {

    public static class RequestData {
        public String content;

    }

    /**
     * If content is never set, a default Gson drops the null and the body is {}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.message.PostFeedback", g.toJson(data));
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
                // Missing keys leave _nouse at 0; a parse failure only prints the exception and
                // leaves data null on a new Response.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
