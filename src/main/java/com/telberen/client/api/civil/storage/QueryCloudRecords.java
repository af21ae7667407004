/*
 * Sends a device id, channel id, a need string and a beginTime/endTime range to
 * civil.storage.QueryCloudRecords and decodes the reply into RecordsElement entries. Each entry
 * carries a recordId and a recordPath, the inputs of GenerateRecordUrlById and
 * GenerateRecordUrlByPath. build serializes data with Gson for buildCivilApi; createResponse
 * returns the Response whose parseData fills data.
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

public class QueryCloudRecords extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.QueryCloudRecords", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId;
        public String channelId;
        // 录像类型需求
        public String need;
        /**
         * Unset ints go out as 0, while a null need is left out of the JSON by Gson.
         */
        public int beginTime;
        public int endTime;
    }

    public static class ResponseData {

        public static class RecordsElement {
            public long recordId;               // 录像ID
            public String recordPath;           // 录像路径
            public String thumbUrl;             // 缩略图Url
            public int beginTime;               // 开始时间
            public int endTime;                 // 结束时间
            /**
             * Held as strings next to the int beginTime and endTime, copied from the reply as
             * sent.
             */
            public String beginTimeLocal;       // 开始时间（local）
            public String endTimeLocal;         // 结束时间（local）
            public String deviceId;
            public String channelId;
        }

        /**
         * Stays an empty list, not null, when the reply has no records key, because Gson builds
         * ResponseData through its no-arg constructor.
         */
        public List<RecordsElement> records = new ArrayList<RecordsElement>();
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
