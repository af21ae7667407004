/*
 * Response for civil.storage.SetStorageStrategy; parseData maps the given JSON object onto
 * SetStorageStrategy$ResponseData with Gson.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class SetStorageStrategy$Response extends CivilApiResponse {
    public SetStorageStrategy$ResponseData data;

    @Override
    public void parseData(JSONObject object) {
        Gson gson = new Gson();
        try {
            data = gson.fromJson(object.toString(), SetStorageStrategy$ResponseData.class);
        }catch(JsonParseException pe) {
            // On malformed JSON the trace is printed and data keeps its previous value, which is
            // null if it was never set.
            pe.printStackTrace();
        }
    }
}
