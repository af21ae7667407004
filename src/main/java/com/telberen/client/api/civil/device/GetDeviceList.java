/*
 * Lists devices through civil.device.GetDeviceList. build() serializes mode and filter into JSON
 * for buildCivilApi, and the Response decodes the reply into a list of devices, each with its own
 * list of channels. Gson drops reply members not named in ResponseData. Absent members keep Java
 * defaults: null strings, 0 ints, false booleans and empty lists.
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

public class GetDeviceList extends CivilApiRequest {
    public RequestData data = new RequestData();

    @Override
    public boolean build() {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        return buildCivilApi("civil.device.GetDeviceList", json);
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String mode;
        /**
         * filter starts empty, so it is sent as [] rather than left out when no entries are added.
         */
        public List<String> filter = new ArrayList<>();
    }

    public static class ResponseData {
        public List<DevicesElement> devices = new ArrayList<>();

        public static class DevicesElement {
            public List<ChannelsElement> channels = new ArrayList<>();
            public String name;
            public String deviceId;
            /**
             * status is an int, while online is a separate boolean. Both are copied as received
             * and are never compared with each other here.
             */
            public int status;
            public String ability;
            public String version;
            public String logoUrl;
            public String baseline;
            public String panoUrl;
            public String ownerUserIcon;
            public String ownerUsername;
            public String deviceModel;
            public boolean beSharedTo;
            public boolean beSharedFrom;
            public String deviceCatalog;
            public boolean online;
            public String dms;
            public boolean canBeUpgrade;
            public String ownerNickname;

            public static class ChannelsElement {
                public String channelName;
                public String channelAbility;
                public String channelPicUrl;
                public int sdcardState;
                public int shareTime;
                /**
                 * Unlike the string channelId in the request classes, this one is an int. A
                 * non-numeric value makes Gson throw JsonSyntaxException, a JsonParseException
                 * that parseData catches, which leaves data null.
                 */
                public int channelId;
                public boolean channelBeSharedTo;
                public int csStatus;
                public int alarmStatus;
                public int publicExpire;
                public String functions;
                public boolean channelOnline;
                public String publicToken;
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
