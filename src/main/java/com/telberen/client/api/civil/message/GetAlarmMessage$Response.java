/*
 * Converts the alarm reply into GetAlarmMessage$ResponseData through Gson, which also fills the
 * nested alarms list. Any JsonParseException, such as a string where a long is expected, is
 * printed and leaves data as it was. The conversion needs a non-null dataJson.
 */
package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class GetAlarmMessage$Response extends CivilApiResponse {
        public GetAlarmMessage$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                data = gson.fromJson(dataJson.toString(), GetAlarmMessage$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
