package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiResponse;

import org.json.JSONObject;

public class UploadDeviceCoverPicture$Response extends CivilApiResponse {
        public UploadDeviceCoverPicture$ResponseData data;
        @Override
        public void parseData(JSONObject dataJson){
            Gson gson = new Gson();
            try {
                // A type mismatch in the reply is printed, not rethrown, leaving data null; a null
                // dataJson throws past this catch.
                data = gson.fromJson(dataJson.toString(), UploadDeviceCoverPicture$ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
