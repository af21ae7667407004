/*
 * Sends a file to a list of receivers via "civil.share.SendShareFile". The caller fills data and
 * build() serializes it with Gson. The Response from createResponse() maps the reply's data node
 * into a ResponseData that holds only a placeholder field.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendShareFile extends CivilApiRequest {

    public static class RequestData {
        /**
         * Starts as an empty list, so it serializes as [] rather than being left out.
         */
        public List<String> receivers;
        /**
         * Null strings are omitted from the JSON by Gson's default settings, so unset fields are
         * absent rather than sent as null.
         */
        public String title;
        public String desc;
        public String filePath;
        public String fileKey;

        public RequestData() {
            receivers = new ArrayList<String>();
        }
    }

    public static class ResponseData {
        //unused.
        public int _nouse;
    }

    public RequestData data;

    public SendShareFile() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.SendShareFile", gson.toJson(data));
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
                // Malformed JSON is printed and leaves data null.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
