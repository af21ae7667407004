/*
 * Response for civil.user.AddSubUser; parseData maps the given JSON object onto
 * AddSubUser$ResponseData with Gson.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class AddSubUser$Response extends CivilApiResponse {
    public AddSubUser$ResponseData data;

    @Override
    public void parseData(JSONObject object) {
        Gson gson = new Gson();
        try {
            data = gson.fromJson(object.toString(), AddSubUser$ResponseData.class);
        }catch(JsonParseException pe) {
            // On malformed JSON the trace is printed and data keeps its previous value, null if
            // never set.
            pe.printStackTrace();
        }
    }
}
