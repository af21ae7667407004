/*
 * Fetches share entries for a device and channel. build() sends deviceId and channelId as JSON
 * under civil.device.GetDeviceShare, and Response.parseData maps the reply into an owner string
 * plus one ShareInfosElement per array entry.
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

public class GetDeviceShare extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.GetDeviceShare", json);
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
         * Stays empty unless the reply lists entries. Gson keeps them in the order of the JSON
         * array.
         */
        public List<ShareInfosElement> shareInfos = new ArrayList<>();
        public String owner;

        public static class ShareInfosElement {
            public String userIcon;
            /**
             * shareTime is an int, so a JSON number outside int range or with a fraction fails the
             * parse and leaves data null.
             */
            public int shareTime;
            public String nickname;
            public String phoneNumber;
            public String username;
            public String functions;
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
