/*
 * Writes a plan for one channel of one device via civil.zb.SetZBDevicePlan. Callers add
 * ActionsElement entries to data.actions, then build() serializes channelId, deviceId and the
 * whole list into one JSON body. The reply holds nothing beyond _nouse.
 */
package com.telberen.client.api.civil.zb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SetZBDevicePlan extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {

        public static class ActionsElement {
            public String operation;
            public String period;
            public String state;
            public String time;
        }

        public String channelId;
        public String deviceId;
        /**
         * Starts empty. If nothing is added, Gson sends "actions":[], which is an empty list
         * rather than an absent key.
         */
        public List<ActionsElement> actions = new ArrayList<ActionsElement>();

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
        // The list is read when build() runs, so entries added after that call are not in the
        // serialized body.
        return buildCivilApi("civil.zb.SetZBDevicePlan", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
