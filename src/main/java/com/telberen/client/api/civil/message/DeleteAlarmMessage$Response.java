/*
 * Maps the delete reply onto DeleteAlarmMessage$ResponseData by handing the JSONObject's text to
 * Gson. A parse error is only printed, so data stays null after a failed first parse. A null
 * dataJson throws a NullPointerException, which this catch does not handle.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class DeleteAlarmMessage$Response extends CivilApiResponse {
        public DeleteAlarmMessage$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                data = gson.fromJson(dataJson.toString(), DeleteAlarmMessage$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
