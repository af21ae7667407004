/*
 * Sends civil.zb.DeleteZBDevice with the three identifiers held in data. build() serializes them
 * and returns buildCivilApi's result. The matching Response reads nothing but a _nouse value from
 * the reply.
 */
package com.telberen.client.api.civil.zb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class DeleteZBDevice extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public String channelId;
        public String deviceId;
        public String zbDeviceId;
    }

    /**
     * response data
     */
    public static class ResponseData {
        /**
         * This is the only mapped reply key. When the reply lacks it, a successful parse gives a
         * ResponseData with this field at 0.
         */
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
        // With channelId "c1" and the other fields unset, Gson writes {"channelId":"c1"}, because
        // null strings are skipped.
        return buildCivilApi("civil.zb.DeleteZBDevice", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
