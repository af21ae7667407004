package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class GetGrowupHistory$Response extends CivilApiResponse {
        public GetGrowupHistory$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                // A type mismatch in the reply is printed, not rethrown, leaving data null; a null
                // dataJson is not caught.
                data = gson.fromJson(dataJson.toString(), GetGrowupHistory$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
