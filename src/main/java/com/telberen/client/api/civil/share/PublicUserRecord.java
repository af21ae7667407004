/*
 * Sends data.userRecordId under "civil.share.PublicUserRecord" and reads back pageUrl and token.
 * build() produces the JSON body, and createResponse() provides the Response that parses the
 * reply.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class PublicUserRecord extends CivilApiRequest {

    public static class RequestData {
        /**
         * Uses the userRecordId key, unlike PublicCloudRecord's recordId, and goes out as 0 if
         * never set.
         */
        public long userRecordId;
    }

    public static class ResponseData {
        /**
         * Both fields stay null if the reply omits them.
         */
        public String pageUrl;
        public String token;
    }

    public RequestData data;

    public PublicUserRecord() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.PublicUserRecord", gson.toJson(data));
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
                // Only JsonParseException is caught; it is printed and leaves data null.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
