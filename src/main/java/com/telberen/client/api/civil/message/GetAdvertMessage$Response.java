/*
 * Fills data by passing the reply's JSON text to Gson, with GetAdvertMessage$ResponseData as the
 * target type. Malformed or mistyped JSON is printed and swallowed, so data keeps its prior value.
 * A null dataJson raises a NullPointerException before Gson runs.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class GetAdvertMessage$Response extends CivilApiResponse {
        public GetAdvertMessage$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                data = gson.fromJson(dataJson.toString(), GetAdvertMessage$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
