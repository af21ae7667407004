/*
 * Turns the reply's data object into UpdatePublicLive$ResponseData by writing the JSONObject back
 * to text and mapping that text with Gson. A JsonParseException is printed, not rethrown, so data
 * keeps its earlier value, which is null before the first parse.
 */
package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class UpdatePublicLive$Response extends CivilApiResponse {
        public UpdatePublicLive$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                data = gson.fromJson(dataJson.toString(), UpdatePublicLive$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
