/*
 * Fetches one shared file's details through "civil.share.GetShareFile". build() sends data.fileId
 * as JSON, and the Response made by createResponse() fills ResponseData from the returned data
 * node. Fields match JSON keys by name, so missing keys leave strings null and numbers 0.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetShareFile extends CivilApiRequest {

    public static class RequestData {
        /**
         * Always serialized, so an unset fileId is sent as 0.
         */
        public long fileId;
    }

    public static class ResponseData {
        public String sender;
        public String senderNickname;
        public String title;
        public String fileUrl;
        public String fileKey;
        public String thumbUrl;
        public String thumbKey;
        public String desc;
        /**
         * time and fileType are Java ints. A JSON value with a fraction or outside int range makes
         * Gson throw a JsonParseException subtype, which parseData catches.
         */
        public int time;
        public int fileType;
    }

    public RequestData data;

    public GetShareFile() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.GetShareFile", gson.toJson(data));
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
                // If parsing fails the assignment never runs, so data is left null rather than
                // partly filled.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
