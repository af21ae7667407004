package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.DeleteAlarmMessage>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=DeleteAlarmMessage>
 * <comment>
 * DeleteAlarmMessage
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=DeleteAlarmMessage>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceId         isOptional=false/>
 * <member type=String   name=channelId        isOptional=false/>
 * <member type=int      name=readFlag         isOptional=false/>
 * <member type=long[]   name=deleteIds        isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.DeleteAlarmMessage parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=DeleteAlarmMessage>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=int   name=_nouse    isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class DeleteAlarmMessage extends CivilApiRequest {
    /**
     * A fresh instance starts with an empty deleteIds list, null ids and readFlag 0.
     */
    public DeleteAlarmMessage$RequestData data;

    public DeleteAlarmMessage() {
        // Created eagerly so callers can add to data.deleteIds directly.
        data = new DeleteAlarmMessage$RequestData();
    }

    @Override
    public boolean build() {
        // An untouched instance sends {"readFlag":0,"deleteIds":[]}; Gson drops the null strings.
        return buildCivilApi("civil.message.DeleteAlarmMessage", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new DeleteAlarmMessage$Response();
    }
}
