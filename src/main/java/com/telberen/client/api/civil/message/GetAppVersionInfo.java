package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetAppVersionInfo>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetAppVersionInfo>
 * <comment>
 * GetAppVersionInfo
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetAppVersionInfo>
 * <comment>
 * RequestData
 * </comment>
 * <member type=int   name=_nouse    isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetAppVersionInfo parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetAppVersionInfo>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=object   attrName=Android name=android    isOptional=false/>
 * <member type=object   attrName=Ios     name=ios        isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetAppVersionInfo attrName=Android>
 * <member type=String   name=apkUrl        isOptional=false/>
 * <member type=String   name=baseVersion   isOptional=false/>
 * <member type=String   name=lastVersion   isOptional=false/>
 * <member type=String   name=updateInfo    isOptional=false/>
 * </ApiResponseDataStruct>
 * <ApiResponseDataStruct api=GetAppVersionInfo attrName=Ios>
 * <member type=String   name=apkUrl        isOptional=false/>
 * <member type=String   name=baseVersion   isOptional=false/>
 * <member type=String   name=lastVersion   isOptional=false/>
 * <member type=String   name=updateInfo    isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetAppVersionInfo extends CivilApiRequest {
    /**
     * The request carries only _nouse, so the body is {"_nouse":0} unless that field is changed.
     */
    public GetAppVersionInfo$RequestData data;

    public GetAppVersionInfo() {
        // Created eagerly; if data were null, Gson would send the literal null.
        data = new GetAppVersionInfo$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time; later changes to data do not alter this request.
        return buildCivilApi("civil.message.GetAppVersionInfo", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new response for each call; its data is null until parseData succeeds.
        return new GetAppVersionInfo$Response();
    }
}
