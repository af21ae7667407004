/*
 * Sends the civil.zb.AddZBDevice call. A caller fills the public data fields and then calls
 * build(), which serializes them with Gson and passes the method name and JSON to buildCivilApi.
 * createResponse() then supplies a Response whose parseData maps the reply object onto
 * ResponseData. Fields must be set before build(), because the JSON is produced during that call.
 */
package com.telberen.client.api.civil.zb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class AddZBDevice extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public String deviceId;
        public String zbDeviceId;
        public String zbDeviceName;
    }

    /**
     * response data
     */
    public static class ResponseData {
        public String channelId;
        public String deviceId;
        public int forceUpgrade;
        public String model;
        public int online;
        public String status;
        public String type;
        public String zbDeviceId;
        public String zbDeviceName;
    }

    /**
     * Created eagerly so callers can assign fields directly. With Gson's default settings, string
     * fields left null are left out of the JSON.
     */
    public RequestData data = new RequestData();

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jObj) {
            Gson gson = new Gson();
            try {
                // A parse failure only prints the stack trace, which leaves data null on a fresh
                // Response.
                data = gson.fromJson(jObj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.zb.AddZBDevice", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
