package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetGrowupHistory>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetGrowupHistory>
 * <comment>
 * GetGrowupHistory
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetGrowupHistory>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceId         isOptional=false/>
 * <member type=String   name=channelId        isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetGrowupHistory parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetGrowupHistory>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=object[] attrName=SnapsElement name=snaps isOptional=false/>
 * <member type=object[] attrName=VideosElement name=videos isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetGrowupHistory attrName=SnapsElement>
 * <comment>
 * SnapsElement
 * </comment>
 * <member type=String   name=date             isOptional=false/>
 * <member type=String   name=thumb            isOptional=false/>
 * <member type=int      name=count            isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetGrowupHistory attrName=VideosElement>
 * <comment>
 * VideosElement
 * </comment>
 * <member type=long     name=recordId         isOptional=false/>
 * <member type=String   name=date             isOptional=false/>
 * <member type=String   name=thumb            isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetGrowupHistory extends CivilApiRequest {
    /**
     * Only deviceId and channelId are sent, and each is omitted while it is null.
     */
    public GetGrowupHistory$RequestData data;

    public GetGrowupHistory() {
        // Created eagerly so both ids can be assigned before build().
        data = new GetGrowupHistory$RequestData();
    }

    @Override
    public boolean build() {
        // Untouched, this sends {} because both fields are null strings; the JSON is fixed when
        // build() runs.
        return buildCivilApi("civil.message.GetGrowupHistory", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new response for each call; its data stays null until parseData succeeds.
        return new GetGrowupHistory$Response();
    }
}
