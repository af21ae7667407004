/*
 * Sends a device id, channel id and a beginTime/endTime range to civil.storage.QueryCloudRecordNum
 * and reads back recordNum. The request fields match those of DeleteCloudRecordBatch. build
 * serializes data with Gson for buildCivilApi; createResponse returns the Response whose parseData
 * fills data.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class QueryCloudRecordNum extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.QueryCloudRecordNum", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String channelId;
        public int beginTime;
        public int endTime;
    }

    public static class ResponseData {
        public int recordNum;       // 录像记录个数
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                // If the reply parses but has no recordNum key, the count reads 0, the same as a
                // real zero count.
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }
}
