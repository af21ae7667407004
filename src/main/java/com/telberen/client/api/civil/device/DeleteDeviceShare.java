/*
 * Builds the civil.device.DeleteDeviceShare call from deviceId, channelId and username. build()
 * serializes them with Gson and returns the boolean that buildCivilApi gives back.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class DeleteDeviceShare extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.DeleteDeviceShare", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * Default Gson leaves null fields out, so an unset channelId or username is absent from
         * the JSON rather than sent as null.
         */
        public String deviceId;
        public String channelId;
        public String username;
    }

    public static class ResponseData {
        /**
         * The only field is _nouse. Gson skips reply members with no matching field, so any reply
         * parses to _nouse 0 unless it carries that key.
         */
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
