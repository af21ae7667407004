/*
 * Resolves a deviceModel into its catalog, model name, logo URL and Wi-Fi configuration modes.
 * build() sends data under civil.device.GetDeviceModelInfo, and Response.parseData maps the reply
 * with Gson into ResponseData.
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

public class GetDeviceModelInfo extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.GetDeviceModelInfo", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceModel;
    }

    public static class ResponseData {
        public String deviceCatalog;
        public String modelName;
        /**
         * Gson creates ResponseData through its no-argument constructor, so a reply without
         * wifiConfigMode still leaves this empty list rather than null.
         */
        public List<String> wifiConfigMode = new ArrayList<>();
        public String logoUrl;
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
