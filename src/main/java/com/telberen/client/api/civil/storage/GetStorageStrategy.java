/*
 * Asks civil.storage.GetStorageStrategy for the strategy of one device and channel, decoding
 * status, a beginTime/endTime span, strategyId, timeLeft and a nested StrategyInfo. build
 * serializes data with Gson for buildCivilApi; createResponse returns the Response whose parseData
 * fills data. StrategyInfo has the fields of a GetStorageStrategyList element except strategyId,
 * which here sits on the outer object.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.CivilApiResponse;
import com.telberen.client.TelberenResponse;

import org.json.JSONObject;

public class GetStorageStrategy extends CivilApiRequest {
    public RequestData data = new RequestData();

    public boolean build() {
        Gson gson = new Gson();
        String datastr = gson.toJson(data);
        return buildCivilApi("civil.storage.GetStorageStrategy", datastr);
    }

    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class RequestData {
        public String deviceId; // 单个设备用于获取对应的策略
        /**
         * Gson drops a null channelId, so setting only deviceId sends just that key.
         */
        public String channelId;
    }

    public static class ResponseData {

        public static class StrategyInfo {
            public String name;                 // 策略名称
            public String streamInterval;       // 码流间隔
            public int snapInterval;            // 抓拍间隔
            public boolean hasTimeLimit;        // 是否有时长限制
            public int timeLimit;               // 录像时长限制
            public int recordStorageTimeLimit;  // 录像存储时长限制
            public int alarmStorageTimeLimit;   // 告警存储时长限制
            public String fee;                  // 策略费用
        }

        public int status;                  // 服务状态
        public int beginTime;               // 开始时间
        public int endTime;                 // 结束时间
        public long strategyId;             // 存储策略ID
        public int timeLeft;                // 剩余时长
        /**
         * Pre-built so a reply without strategyInfo still leaves a non-null object with default
         * fields, since Gson creates ResponseData through its no-arg constructor.
         */
        public StrategyInfo strategyInfo = new StrategyInfo();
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
