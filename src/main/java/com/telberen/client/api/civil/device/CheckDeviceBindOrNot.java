/*
 * Asks civil.device.CheckDeviceBindOrNot about one deviceId. build() sends the Gson JSON of data
 * under that name through buildCivilApi, and the Response from createResponse maps the reply onto
 * two booleans.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class CheckDeviceBindOrNot extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.CheckDeviceBindOrNot", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;

    }

    public static class ResponseData {
        public boolean isBind;
        public boolean isMine;
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonData) {
            Gson gson = new Gson();
            try {
                // A reply missing isBind or isMine leaves that flag false. A malformed reply is
                // caught below and leaves data unset, which is null for a fresh Response.
                this.data = gson.fromJson(jsonData.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
