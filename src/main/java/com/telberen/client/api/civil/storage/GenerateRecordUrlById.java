/*
 * Sends one record id to civil.storage.GenerateRecordUrlById and reads a url string from the
 * reply. build serializes data with Gson for buildCivilApi; createResponse returns the Response
 * whose parseData decodes the reply into data.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GenerateRecordUrlById extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.GenerateRecordUrlById", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * A long primitive, so an unset id is sent as 0 rather than left out of the JSON.
         */
        public long recordId;
    }

    public static class ResponseData {
        public String url;
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
