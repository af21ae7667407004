/*
 * Sends the two device ids set in data to civil.storage.DeletePrivateCloud and reads a reply
 * holding one int. build turns data into JSON with Gson for buildCivilApi, so data must be filled
 * first; createResponse gives the Response whose parseData decodes the reply.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class DeletePrivateCloud extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        // A device id left null is dropped from the JSON by Gson instead of being sent as null.
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.DeletePrivateCloud", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String ihgDeviceId;
        public String ipcDeviceId;
    }

    public static class ResponseData {
        public int _nouse;
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // A parse failure is only printed; data keeps its earlier value, null on a fresh
                // Response.
                e.printStackTrace();
            }
        }
    }
}
