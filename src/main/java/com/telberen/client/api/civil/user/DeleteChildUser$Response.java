/*
 * Response for civil.user.DeleteChildUser; parseData maps the given JSON object onto
 * DeleteChildUser$ResponseData with Gson.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class DeleteChildUser$Response extends CivilApiResponse {
    public DeleteChildUser$ResponseData data;

    @Override
    public void parseData(JSONObject object) {
        Gson gson = new Gson();
        try {
            data = gson.fromJson(object.toString(), DeleteChildUser$ResponseData.class);
        }catch(JsonParseException pe) {
            // On malformed JSON the trace is printed and data keeps its previous value, which is
            // null if it was never set.
            pe.printStackTrace();
        }
    }
}
