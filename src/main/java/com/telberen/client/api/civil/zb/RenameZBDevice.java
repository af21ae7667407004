/*
 * Sends civil.zb.RenameZBDevice. The channel, device and zbDeviceId select the target, and
 * zbDeviceName carries the new name. The parsed reply holds only a _nouse value.
 */
package com.telberen.client.api.civil.zb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class RenameZBDevice extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public String channelId;
        public String deviceId;
        public String zbDeviceId;
        /**
         * If left null, Gson drops this key, and the request goes out with no name in it.
         */
        public String zbDeviceName;
    }

    /**
     * response data
     */
    public static class ResponseData {
        public int _nouse;
    }

    public RequestData data = new RequestData();

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jObj) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(jObj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();
        // Returns whatever buildCivilApi reports. A new Gson instance is created on each call.
        return buildCivilApi("civil.zb.RenameZBDevice", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
