/*
 * Fetches civil.zb.GetPowerConsumptionStatistics with a request that carries no real input, and
 * parses a nested reply. The reply is a list of devices, each holding channels, and each channel
 * has a total and a list of month values. Reply keys are matched to these fields by exact name.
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

public class GetPowerConsumptionStatistics extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        /**
         * Gson writes this primitive even when it is 0, so the body sent is {"_nouse":0}.
         */
        public int _nouse;
    }

    /**
     * response data
     */
    public static class ResponseData {

        public static class DevicesElement {

            public static class ChannelsElement {
                public String channelId;
                public String name;
                /**
                 * Read as a double. The code does not check it against the values in month.
                 */
                public double total;
                public String zbDeviceId;
                /**
                 * Every list at each level starts empty, so a device with no "channels" key, or a
                 * channel with no "month" key, parses to an empty list.
                 */
                public List<Double> month = new ArrayList<Double>();
            }

            public String deviceId;
            public List<ChannelsElement> channels = new ArrayList<ChannelsElement>();
        }

        public List<DevicesElement> devices = new ArrayList<DevicesElement>();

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
        return buildCivilApi("civil.zb.GetPowerConsumptionStatistics", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
