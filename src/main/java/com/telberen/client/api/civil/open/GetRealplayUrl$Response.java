/*
 * Turns the data part of a GetRealplayUrl reply into a GetRealplayUrl$ResponseData by passing the
 * JSONObject's string form to Gson.
 */
package com.telberen.client.api.civil.open;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class GetRealplayUrl$Response extends CivilApiResponse {
    public GetRealplayUrl$ResponseData data;

    public void parseData(JSONObject dataJson) {
        Gson gson = new Gson();

        // On a JsonParseException the trace is printed and data keeps its earlier value, which is
        // null on a fresh response.
        try {
            this.data = gson.fromJson(dataJson.toString(), GetRealplayUrl$ResponseData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }
}
