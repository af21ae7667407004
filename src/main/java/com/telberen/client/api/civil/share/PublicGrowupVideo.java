/*
 * Sends data.recordId under the "civil.share.PublicGrowupVideo" method name and reads a single
 * pageUrl from the reply. build() serializes data with Gson, and the Response from
 * createResponse() parses the returned data node.
 */
package com.telberen.client.api.civil.share;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class PublicGrowupVideo extends CivilApiRequest {

    public static class RequestData {
        /**
         * The request has the same shape as PublicCloudRecord's; only the method name differs, and
         * this reply has no token.
         */
        public long recordId;
    }

    public static class ResponseData {
        public String pageUrl;
    }

    public RequestData data;

    public PublicGrowupVideo() {
        data = new RequestData();
    }

    public boolean build() {
        Gson gson = new Gson();
        return buildCivilApi("civil.share.PublicGrowupVideo", gson.toJson(data));
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends CivilApiResponse {
       /**
        * Null until parseData succeeds; a failed parse keeps it null.
        */
       public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            Gson gson = new Gson();
            try {
                // Gson matches the pageUrl key by name and ignores any other keys in the data
                // node.
                data = gson.fromJson(dataNode.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
