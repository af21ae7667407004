/*
 * Requests civil.zb.GetUserPowerConsumptionStatistics with no meaningful input. It parses a flat
 * reply of one total and a month list of doubles, without the device and channel nesting that
 * GetPowerConsumptionStatistics uses.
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

public class GetUserPowerConsumptionStatistics extends CivilApiRequest {

    /**
     * request data
     */
    public static class RequestData {
        /**
         * The int is serialized even at its default, so the body is {"_nouse":0}.
         */
        public int _nouse;
    }

    /**
     * response data
     */
    public static class ResponseData {
        public double total;
        /**
         * A reply without "month" leaves this list empty. A reply without "total" leaves 0.0,
         * which cannot be told apart from a real zero.
         */
        public List<Double> month = new ArrayList<Double>();
    }

    public RequestData data = new RequestData();

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jObj) {
            Gson gson = new Gson();
            try {
                // jObj is turned back into a string for Gson, so the whole reply object is parsed
                // a second time.
                data = gson.fromJson(jObj.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.zb.GetUserPowerConsumptionStatistics", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }
}
