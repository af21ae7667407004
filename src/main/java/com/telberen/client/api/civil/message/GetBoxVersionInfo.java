package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetBoxVersionInfo>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetBoxVersionInfo>
 * <comment>
 * GetBoxVersionInfo
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetBoxVersionInfo>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=deviceModel    isOptional=false/>
 * <member type=int      name=readFlag      isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetBoxVersionInfo parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetBoxVersionInfo>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=String   name=keyVersion      isOptional=false/>
 * <member type=String   name=minimalVersion      isOptional=false/>
 * <member type=object[] attrName=VersionsElement name=versions isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetBoxVersionInfo attrName=VersionsElement>
 * <member type=String   name=deviceModel        isOptional=false/>
 * <member type=String   name=baseVersion        isOptional=false/>
 * <member type=String   name=version            isOptional=false/>
 * <member type=String   name=downloadUrl        isOptional=false/>
 * <member type=String   name=memo               isOptional=false/>
 * <member type=int      name=size               isOptional=false/>
 * <member type=int      name=timestamp          isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetBoxVersionInfo extends CivilApiRequest {
    /**
     * A fresh instance sends readFlag 0 and omits deviceModel until it is set.
     */
    public GetBoxVersionInfo$RequestData data;

    public GetBoxVersionInfo() {
        // Created eagerly so deviceModel and readFlag can be assigned directly.
        data = new GetBoxVersionInfo$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time. Untouched, the body is {"readFlag":0}, and later edits are not
        // sent.
        return buildCivilApi("civil.message.GetBoxVersionInfo", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new response for each call; its data stays null until parseData succeeds.
        return new GetBoxVersionInfo$Response();
    }
}
