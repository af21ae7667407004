/*
 * Sends civil.device.ForceBindDevice with a deviceId and deviceRegCode. build() takes data as JSON
 * at call time, and createResponse supplies the Response whose parseData reads the reply.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

/**
 * CIVIL 绑定设备
 */

public class ForceBindDevice extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.ForceBindDevice", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String deviceRegCode;
    }

    public static class ResponseData {
        public int _nouse;
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            // A new Gson is made on each call. On a JsonParseException the trace is printed and
            // data keeps its earlier value, so data can be null after parsing.
            Gson gson = new Gson();
            try {
                this.data = gson.fromJson(jsonData.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
