/*
 * Asks civil.storage.GetStorageStrategyList for the strategies of one deviceId and decodes them
 * into StrategiesElement entries, each with its own strategyId beside the name, interval, limit
 * and fee fields. build serializes data with Gson for buildCivilApi; createResponse returns the
 * Response whose parseData fills data.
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

public class GetStorageStrategyList extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.GetStorageStrategyList", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        /**
         * If null, Gson omits the key and the request body is the empty object {}.
         */
        public String deviceId; // 单个设备用于获取对应的策略
    }

    public static class ResponseData {

        public static class StrategiesElement {
            public long strategyId;             // 存储策略ID
            public String name;                 // 策略名称
            public String streamInterval;       // 码流间隔
            public int snapInterval;            // 抓拍间隔
            public boolean hasTimeLimit;        // 是否有时长限制
            public int timeLimit;               // 录像时长限制
            public int recordStorageTimeLimit;  // 录像存储时长限制
            public int alarmStorageTimeLimit;   // 告警存储时长限制
            public String fee;                  // 策略费用
        }

        /**
         * Starts empty and, because Gson uses the no-arg constructor, stays empty rather than null
         * when the reply lacks a strategies key.
         */
        public List<StrategiesElement> strategies = new ArrayList<StrategiesElement>();
    }

    public static class Response extends CivilApiResponse {
        public ResponseData data;

        public void parseData(JSONObject json) {
            Gson gson = new Gson();
            try {
                data = gson.fromJson(json.toString(), ResponseData.class);
            } catch (JsonParseException e) {
                // On a parse failure data stays null on a fresh Response, so strategies cannot be
                // read through it.
                e.printStackTrace();
            }
        }
    }
}
