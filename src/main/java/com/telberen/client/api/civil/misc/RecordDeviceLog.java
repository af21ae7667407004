/*
 * Records a device log entry. Gson serializes the five string fields of data and passes them, with
 * the method name, to buildCivilApi. createResponse supplies a Response that parses a reply whose
 * only mapped field is _nouse.
 */
package com.telberen.client.api.civil.misc;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class RecordDeviceLog extends CivilApiRequest {

    public static class RequestData {
        public String deviceId;
        public String title;
        public String desc;
        public String version;
        public String filePath;

    }

    /**
     * Every field is a string, so a default Gson drops any left null from the JSON; with none set
     * the body is {}.
     */
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson g = new Gson();
        return this.buildCivilApi("civil.misc.RecordDeviceLog", g.toJson(data));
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
                // A JsonParseException is printed and leaves data unassigned, which is null on a
                // new Response.
                this.data = g.fromJson(obj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

}
