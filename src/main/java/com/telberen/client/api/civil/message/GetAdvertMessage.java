package com.telberen.client.api.civil.message;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.message.GetAdvertMessage>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=GetAdvertMessage>
 * <comment>
 * GetAdvertMessage
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=GetAdvertMessage>
 * <comment>
 * RequestData
 * </comment>
 * <member type=int    name=_nouse         isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.message.GetAdvertMessage parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=GetAdvertMessage>
 * <comment>
 * ResponseData
 * </comment>
 * <member type=String   name=title        isOptional=false/>
 * <member type=String   name=picUrl       isOptional=false/>
 * <member type=String   name=url          isOptional=false/>
 * <member type=int      name=time         isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class GetAdvertMessage extends CivilApiRequest {
    /**
     * data carries only _nouse, so every request body is {"_nouse":0} unless that field is set.
     */
    public GetAdvertMessage$RequestData data;

    public GetAdvertMessage() {
        // Created eagerly; if data were null, Gson would send the literal null.
        data = new GetAdvertMessage$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized at call time; later changes to data are not part of this request.
        return buildCivilApi("civil.message.GetAdvertMessage", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new GetAdvertMessage$Response();
    }
}
