/*
 * Sends a mark action for a set of alarm message ids on a device channel. build serializes data to
 * JSON and passes it, with the method name, to buildCivilApi. The Response only parses a
 * ResponseData whose single field is _nouse.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MarkAlarmMessage extends CivilApiRequest {

    public static class RequestData {
        /**
         * Starts as an empty list, so with no ids added Gson sends "markIds":[] rather than
         * omitting the key.
         */
        public List<Long> markIds = new ArrayList<Long>();

        /**
         * A default Gson leaves null strings out of the JSON, while markAction is always written,
         * as 0 if unset.
         */
        public String deviceId;
        public String channelId;
        public int markAction;

    }

    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.message.MarkAlarmMessage", g.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {

        public static class ResponseData {
            public int _nouse;

        }

        public ResponseData data;

        @Override
        public void parseData(JSONObject obj) {
            Gson g = new Gson();
            try {
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
