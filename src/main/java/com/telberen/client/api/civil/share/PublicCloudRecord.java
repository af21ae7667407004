/*
 * Sends data.recordId under the "civil.share.PublicCloudRecord" method name and reads back two
 * strings, pageUrl and token. build() serializes the request, and the Response from
 * createResponse() maps the reply's data node onto ResponseData.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class PublicCloudRecord extends CivilApiRequest {

    public static class RequestData {
        /**
         * The JSON key is recordId, not the userRecordId that the user-record calls use.
         */
        public long recordId;
    }

    public static class ResponseData {
        /**
         * Either string stays null if the reply omits its key.
         */
        public String pageUrl;
        public String token;
    }

    public RequestData data;

    public PublicCloudRecord() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.PublicCloudRecord", gson.toJson(data));
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            Gson gson = new Gson();
            try {
                // Malformed JSON is printed and swallowed, leaving data null for the caller to
                // check.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
