/*
 * Requests a URL for one record. build serializes the public data field to JSON with Gson and
 * passes it, with the method name, to buildCivilApi, returning that call's result. createResponse
 * supplies the Response, whose parseData maps the reply into ResponseData.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetGrowupVideo extends CivilApiRequest {

    public static class RequestData {
        public long recordId;
    }

    /**
     * Set recordId before build; an unset id is sent as 0, e.g. {"recordId":0}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.message.GetGrowupVideo", g.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {

        public static class ResponseData {
            public String url;

        }

        public ResponseData data;

        @Override
        public void parseData(JSONObject obj) {
            Gson g = new Gson();
            try {
                // If parsing throws, the exception is printed and data keeps its previous value,
                // which is null on a new Response, so check it before reading url.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
