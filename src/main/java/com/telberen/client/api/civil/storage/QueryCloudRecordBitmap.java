/*
 * Sends a device id, channel id, year and month to civil.storage.QueryCloudRecordBitmap and reads
 * back one bitmap string. build serializes data with Gson for buildCivilApi; createResponse
 * returns the Response whose parseData decodes it into data.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class QueryCloudRecordBitmap extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.QueryCloudRecordBitmap", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String channelId;
        /**
         * year and month are int primitives, so they go out as 0 when unset instead of being
         * omitted.
         */
        public int year;
        public int month;
    }

    public static class ResponseData {
        /**
         * Kept as the raw string from the reply; nothing here decodes it.
         */
        public String bitmap;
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
