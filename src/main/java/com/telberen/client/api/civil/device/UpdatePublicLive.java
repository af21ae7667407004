package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.device.UpdatePublicLive>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=UpdatePublicLive>
 * <comment>
 * UpdatePublicLive
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=UpdatePublicLive>
 * <member type=String   name=token            isOptional=false/>
 * <member type=int      name=publicExpire     isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.device.UpdatePublicLive parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=UpdatePublicLive>
 * <member type=String   name=url       isOptional=false/>
 * <member type=String   name=page      isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class UpdatePublicLive extends CivilApiRequest {
    /**
     * Set before build(); a fresh instance has a null token and publicExpire 0.
     */
    public UpdatePublicLive$RequestData data;

    public UpdatePublicLive() {
        // Created eagerly so callers can fill fields before build() without a null check.
        data = new UpdatePublicLive$RequestData();
    }

    @Override
    public boolean build() {
        // The JSON is fixed here. An untouched instance sends {"publicExpire":0}, because Gson
        // drops null strings but keeps int zeros.
        return buildCivilApi("civil.device.UpdatePublicLive", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new UpdatePublicLive$Response();
    }
}
