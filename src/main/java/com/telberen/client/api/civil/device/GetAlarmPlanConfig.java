/*
 * Fetches alarm plans for the deviceId and channelId held in data. build() sends them under
 * civil.device.GetAlarmPlanConfig, and parseData maps the reply into channels, each with its own
 * list of rules.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GetAlarmPlanConfig extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.GetAlarmPlanConfig", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String channelId;
    }

    public static class ResponseData {
        /**
         * Gson builds ResponseData through its no-argument constructor, so a reply without
         * channels keeps this empty list. An explicit JSON null replaces it with null.
         */
        public List<ChannelsElement> channels = new ArrayList<>();

        public static class ChannelsElement {
            public List<RulesElement> rules = new ArrayList<>();
            public String channelId;

            public static class RulesElement {
                /**
                 * beginTime, endTime and period are kept as plain strings. No time parsing happens
                 * here, so their format is whatever the reply holds.
                 */
                public String beginTime;
                public String endTime;
                public String period;
                public boolean enable;
            }
        }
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
