/*
 * Reads the plan of one channel on one device through civil.zb.GetZBDevicePlan. The reply is a
 * list of actions, each with operation, period, state and time, all kept as strings. These actions
 * match SetZBDevicePlan.RequestData.ActionsElement field for field, but they are separate classes,
 * so reusing a read plan for a write means copying each field.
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

public class GetZBDevicePlan extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public String channelId;
        public String deviceId;
    }

    /**
     * response data
     */
    public static class ResponseData {

        public static class ActionsElement {
            public String operation;
            public String period;
            public String state;
            /**
             * Kept as a raw string; the code does no parsing or format check on any of the four
             * action fields.
             */
            public String time;
        }

        public List<ActionsElement> actions = new ArrayList<ActionsElement>();

    }

    public RequestData data = new RequestData();

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jObj) {
            Gson gson = new Gson();
            try {
                // If parsing fails, the exception is printed and data stays null.
                data = gson.fromJson(jObj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.zb.GetZBDevicePlan", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
