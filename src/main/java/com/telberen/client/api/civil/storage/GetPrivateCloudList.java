/*
 * Requests civil.storage.GetPrivateCloudList and decodes the reply into a list of elements with
 * the same two id fields that AddPrivateCloud and DeletePrivateCloud send. build serializes data
 * with Gson for buildCivilApi, and the Response from createResponse parses the reply into data.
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

public class GetPrivateCloudList extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.GetPrivateCloudList", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * The only request field; Gson writes the whole body as {"_nouse":0}.
         */
        public int _nouse;
    }

    public static class ResponseData {

        public static class PrivateCloudListElement {
            public String ihgDeviceId;
            public String ipcDeviceId;
        }

        /**
         * Gson builds ResponseData through its no-arg constructor, so when the reply has no
         * privateCloudList key this stays an empty list, not null.
         */
        public List<PrivateCloudListElement> privateCloudList = new ArrayList<PrivateCloudListElement>();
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
