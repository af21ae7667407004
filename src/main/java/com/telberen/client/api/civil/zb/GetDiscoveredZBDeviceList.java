/*
 * Requests civil.zb.GetDiscoveredZBDeviceList for one deviceId and subscribeID. The reply is
 * parsed into a list of entries, each carrying those two identifiers plus model, type, zbDeviceId
 * and zbDeviceName. Control runs from data through build() to buildCivilApi, then from
 * createResponse() to parseData.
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

public class GetDiscoveredZBDeviceList extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        public String deviceId;
        public String subscribeID;
    }

    /**
     * response data
     */
    public static class ResponseData {

        public static class SubscribeZBDevicesElement {
            public String deviceId;
            public String model;
            public String subscribeID;
            public String type;
            public String zbDeviceId;
            public String zbDeviceName;
        }

        /**
         * Starts empty, so a reply with no subscribeZBDevices key still yields an empty list
         * rather than null. Gson runs this initializer through the class's no-arg constructor.
         */
        public List<SubscribeZBDevicesElement> subscribeZBDevices = new ArrayList<SubscribeZBDevicesElement>();

    }

    public RequestData data = new RequestData();

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jObj) {
            Gson gson = new Gson();
            try {
                // On a JsonParseException, data keeps its earlier value, which is null for a new
                // Response, so callers have to check it before reading the list.
                data = gson.fromJson(jObj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.zb.GetDiscoveredZBDeviceList", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
