/*
 * Sends civil.device.ForceUnbindDevice: data holds deviceId and deviceRegCode, build() turns it
 * into JSON for buildCivilApi, and the Response maps the reply onto _nouse alone.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class ForceUnbindDevice extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.ForceUnbindDevice", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        /**
         * Unset strings are left out of the JSON by default Gson, not sent as empty values.
         */
        public String deviceRegCode;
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
