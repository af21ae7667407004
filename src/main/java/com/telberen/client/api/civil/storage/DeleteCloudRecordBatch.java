/*
 * Sends a device id, channel id and a beginTime/endTime range to
 * civil.storage.DeleteCloudRecordBatch and reads back recordNum. build serializes data with Gson
 * and hands it with the method name to buildCivilApi; the Response from createResponse decodes the
 * reply into data.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class DeleteCloudRecordBatch extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.DeleteCloudRecordBatch", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String channelId;
        /**
         * Both times are int primitives defaulting to 0, which Gson still writes out, so an unset
         * range is sent as zeros rather than omitted.
         */
        public int beginTime;
        public int endTime;
    }

    public static class ResponseData {
        public int recordNum;   // 删除记录个数
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // On a parse failure data stays null on a fresh Response, so recordNum cannot be
                // read from it.
                e.printStackTrace();
            }
        }
    }
}
