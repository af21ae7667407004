/*
 * Sends the civil.device.BindDevice call. build() turns the public data tree into JSON with Gson
 * and passes it, with that method name, to buildCivilApi. The Response made by createResponse
 * later fills its data from the reply. Set the fields before calling build(), because the JSON is
 * taken at that moment.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class BindDevice extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.BindDevice", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String deviceKey;
        /**
         * gpsInfo starts non-null, so latitude and longitude are always sent, as 0.0 when unset.
         */
        public GpsInfo gpsInfo = new GpsInfo();

        public static class GpsInfo {
            public double latitude;
            public double longitude;
        }
    }

    public static class ResponseData {
        public int _nouse;
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                this.data = gson.fromJson(jsonData.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
