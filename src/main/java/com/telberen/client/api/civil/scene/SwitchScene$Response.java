/*
 * Turns the data part of a SwitchScene reply into a SwitchScene$ResponseData by passing the
 * JSONObject's string form to Gson.
 */
package com.telberen.client.api.civil.scene;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class SwitchScene$Response extends CivilApiResponse {
    public SwitchScene$ResponseData data;

    public void parseData(JSONObject dataJson) {
        Gson gson = new Gson();

        // On a JsonParseException the trace is printed and data keeps its earlier value, which is
        // null on a fresh response.
        try {
            this.data = gson.fromJson(dataJson.toString(), SwitchScene$ResponseData.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }
}
