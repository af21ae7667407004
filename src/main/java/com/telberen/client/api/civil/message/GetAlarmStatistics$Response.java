package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class GetAlarmStatistics$Response extends CivilApiResponse {
        public GetAlarmStatistics$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                // A JsonParseException is printed, not rethrown, so data may remain null; a null
                // dataJson is not caught here.
                data = gson.fromJson(dataJson.toString(), GetAlarmStatistics$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
