package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetAppStartupPages>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetAppStartupPages>
 * <comment>
 * GetAppStartupPages
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetAppStartupPages>
 * <comment>
 * RequestData
 * </comment>
 * <member type=String   name=appType         isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetAppStartupPages parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetAppStartupPages>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=String   name=version             isOptional=false/>
 * <member type=String[] name=startupPagesUrls  isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetAppStartupPages extends CivilApiRequest {
    /**
     * Only appType is sent; if it is left null, the body is {}.
     */
    public GetAppStartupPages$RequestData data;

    public GetAppStartupPages() {
        // Created eagerly so appType can be assigned before build().
        data = new GetAppStartupPages$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time; assigning appType afterwards does not change this request.
        return buildCivilApi("civil.message.GetAppStartupPages", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new GetAppStartupPages$Response();
    }
}
