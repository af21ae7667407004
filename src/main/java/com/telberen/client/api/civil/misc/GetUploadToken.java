/*
 * Requests an upload token and an upload URL. The request body holds only _nouse, which build
 * serializes with Gson and sends through buildCivilApi under the method name. The Response from
 * createResponse parses uploadToken and uploadUrl from the reply.
 */
package com.telberen.client.api.civil.misc;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetUploadToken extends CivilApiRequest {

    public static class RequestData {
        public int _nouse;
    }

    /**
     * With nothing set, g.toJson(data) yields {"_nouse":0}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.misc.GetUploadToken", g.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {

        public static class ResponseData {
            public String uploadToken;
            public String uploadUrl;

        }

        public ResponseData data;

        @Override
        public void parseData(JSONObject obj) {
            Gson g = new Gson();
            try {
                // Either field absent from the reply stays null; if parsing throws, the exception
                // is printed and data itself stays null on a new Response.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
