/*
 * Requests civil.zb.GetZBDeviceList with no filter and parses the reply into one ZbDevicesElement
 * per listed item. build() serializes data for buildCivilApi, createResponse() hands back a
 * Response, and parseData fills that Response from the reply object.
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

public class GetZBDeviceList extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public int _nouse;
    }

    /**
     * response data
     */
    public static class ResponseData {

        public static class ZbDevicesElement {
            public String channelId;
            public String deviceId;
            /**
             * Filled from the key isOnline, not from online as in AddZBDevice's reply. A missing
             * key leaves false, so an absent flag reads as offline.
             */
            public boolean isOnline;
            public String model;
            public String name;
            public String status;
            public String type;
            public String zbDeviceId;
        }

        /**
         * Empty when the reply has no zbDevices key, so iterating it needs no null check once data
         * itself is non-null.
         */
        public List<ZbDevicesElement> zbDevices = new ArrayList<ZbDevicesElement>();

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
        return buildCivilApi("civil.zb.GetZBDeviceList", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
