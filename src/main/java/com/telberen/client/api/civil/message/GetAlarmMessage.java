package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetAlarmMessage>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetAlarmMessage>
 * <comment>
 * GetAlarmMessage
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetAlarmMessage>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceId     isOptional=false/>
 * <member type=String   name=channelId    isOptional=false/>
 * <member type=long     name=beginTime    isOptional=false/>
 * <member type=long     name=endTime      isOptional=false/>
 * <member type=int      name=readFlag     isOptional=false/>
 * <member type=long     name=alarmId      isOptional=false/>
 * <member type=int      name=count        isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetAlarmMessage parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetAlarmMessage>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=int      name=unread             isOptional=false/>
 * <member type=object[] attrName=AlarmsElement  name=alarms isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetAlarmMessage attrName=AlarmsElement>
 * <member type=String   name=deviceId         isOptional=false/>
 * <member type=String   name=channelId        isOptional=false/>
 * <member type=String   name=channelDeviceId  isOptional=false/>
 * <member type=long     name=alarmId          isOptional=false/>
 * <member type=long     name=time             isOptional=false/>
 * <member type=int      name=type             isOptional=false/>
 * <member type=String   name=thumbUrl         isOptional=false/>
 * <member type=String[] name=picurlArray      isOptional=false/>
 * <member type=String   name=name             isOptional=false/>
 * <member type=String   name=localDate        isOptional=false/>
 * <member type=String   name=remark           isOptional=false/>
 * <member type=int      name=readFlag         isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetAlarmMessage extends CivilApiRequest {
    /**
     * Fill before build(). beginTime, endTime and alarmId are longs, and count and readFlag are
     * ints; none can be null, so zeros are always sent.
     */
    public GetAlarmMessage$RequestData data;

    public GetAlarmMessage() {
        // Created eagerly so callers can set fields without a null check.
        data = new GetAlarmMessage$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time. A fresh instance sends the five numeric fields as 0 and omits
        // deviceId and channelId.
        return buildCivilApi("civil.message.GetAlarmMessage", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new response for each call; its data stays null until parseData runs.
        return new GetAlarmMessage$Response();
    }
}
