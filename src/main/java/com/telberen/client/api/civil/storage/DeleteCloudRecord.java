/*
 * Sends a list of record ids to civil.storage.DeleteCloudRecord and decodes a reply holding one
 * int. build turns data into JSON with Gson and passes it with the method name to buildCivilApi;
 * createResponse supplies the Response whose parseData fills data.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DeleteCloudRecord extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.DeleteCloudRecord", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * Starts as an empty list, so calling build with no ids added sends an empty JSON array
         * rather than leaving the key out; add ids before build.
         */
        public List<Long> recordId = new ArrayList<Long>(); // 录像id列表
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
                e.printStackTrace();
            }
        }
    }
}
