/*
 * Sends the two device ids set in data to civil.storage.AddPrivateCloud and reads a reply holding
 * one int. build turns data into JSON with Gson and passes it with the method name to
 * buildCivilApi, so data must be filled first; createResponse gives the Response whose parseData
 * decodes the reply.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class AddPrivateCloud extends CivilApiRequest {
    public RequestData data = new RequestData();

    /**
     * Gson leaves out fields that are still null, so an unset device id is missing from the JSON
     * rather than sent as null.
     */
    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.AddPrivateCloud", datastr);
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
                // A parse failure is only printed; data keeps its earlier value, which on a fresh
                // Response is null.
                e.printStackTrace();
            }
        }
    }
}
