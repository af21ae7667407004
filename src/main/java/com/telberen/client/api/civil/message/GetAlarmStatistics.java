package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetAlarmStatistics>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetAlarmStatistics>
 * <comment>
 * GetAlarmStatistics
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetAlarmStatistics>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceId          isOptional=false/>
 * <member type=String   name=channelId         isOptional=false/>
 * <member type=int[]    name=types             isOptional=false/>
 * <member type=object   attrName=StatisticsMode name=statisticsMode   isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiRequestDataStruct api=GetAlarmStatistics attrName=StatisticsMode>
 * <member type=String   name=unit         isOptional=false/>
 * <member type=String   name=period       isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetAlarmStatistics parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetAlarmStatistics>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=int[]    name=alarmStatistics   isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetAlarmStatistics extends CivilApiRequest {
    /**
     * A fresh instance has an empty types list and a non-null statisticsMode whose unit and period
     * are null.
     */
    public GetAlarmStatistics$RequestData data;

    public GetAlarmStatistics() {
        // Created eagerly so nested fields can be set as data.statisticsMode.unit.
        data = new GetAlarmStatistics$RequestData();
    }

    @Override
    public boolean build() {
        // Untouched, this sends {"types":[],"statisticsMode":{}}; Gson drops the null strings but
        // keeps the empty list and object.
        return buildCivilApi("civil.message.GetAlarmStatistics", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new GetAlarmStatistics$Response();
    }
}
