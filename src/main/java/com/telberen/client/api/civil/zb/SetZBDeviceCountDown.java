/*
 * Sends civil.zb.SetZBDeviceCountDown for one channel of one device, with an operation, a cdTime
 * string and a cancel flag. The reply is parsed into a ResponseData that holds only _nouse.
 */
package com.telberen.client.api.civil.zb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class SetZBDeviceCountDown extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        /**
         * Because this is a primitive int, Gson writes it even when unset, sending "cancel":0,
         * while unset strings such as cdTime are left out.
         */
        public int cancel;
        public String cdTime;
        public String channelId;
        public String deviceId;
        public String operation;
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
        // For example, cancel 1, channelId "0" and every other field null serialize as
        // {"cancel":1,"channelId":"0"}.
        return buildCivilApi("civil.zb.SetZBDeviceCountDown", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
