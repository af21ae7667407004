/*
 * Sends data.filePath under "civil.share.SaveUserRecord" and reads back a userRecordId. build()
 * serializes the request, and the Response from createResponse() parses the data node.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SaveUserRecord extends CivilApiRequest {

    public static class RequestData {
        /**
         * Gson omits null fields by default, so an unset filePath produces the body {}.
         */
        public String filePath;
    }

    public static class ResponseData {
        /**
         * Reads as 0 if the reply lacks the key, which cannot be told apart from a real id of 0.
         */
        public long userRecordId;
    }

    public RequestData data;

    public SaveUserRecord() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.SaveUserRecord", gson.toJson(data));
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
                // A parse failure is printed and data stays null.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
