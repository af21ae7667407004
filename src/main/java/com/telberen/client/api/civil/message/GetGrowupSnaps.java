package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetGrowupSnaps>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetGrowupSnaps>
 * <comment>
 * GetGrowupSnaps
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetGrowupSnaps>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceId         isOptional=false/>
 * <member type=String   name=channelId        isOptional=false/>
 * <member type=long     name=snapId           isOptional=false/>
 * <member type=long     name=beginTime        isOptional=false/>
 * <member type=long     name=endTime          isOptional=false/>
 * <member type=int      name=count            isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetGrowupSnaps parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetGrowupSnaps>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=object[] attrName=SnapsElement name=snaps isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetGrowupSnaps attrName=SnapsElement>
 * <member type=String   name=deviceId             isOptional=false/>
 * <member type=String   name=channelId            isOptional=false/>
 * <member type=String   name=channelDeviceId      isOptional=false/>
 * <member type=long     name=snapId               isOptional=false/>
 * <member type=long     name=time                 isOptional=false/>
 * <member type=String   name=picurl               isOptional=false/>
 * <member type=String   name=thumbUrl             isOptional=false/>
 * <member type=String   name=name                 isOptional=false/>
 * <member type=String   name=localDate            isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetGrowupSnaps extends CivilApiRequest {
    /**
     * A fresh instance sends snapId, beginTime, endTime and count as 0 and leaves out the null
     * ids.
     */
    public GetGrowupSnaps$RequestData data;

    public GetGrowupSnaps() {
        // Created eagerly so fields can be set without a null check.
        data = new GetGrowupSnaps$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time. Untouched, this sends
        // {"snapId":0,"beginTime":0,"endTime":0,"count":0}, and later edits are not sent.
        return buildCivilApi("civil.message.GetGrowupSnaps", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new response for each call; its data stays null until parseData succeeds.
        return new GetGrowupSnaps$Response();
    }
}
