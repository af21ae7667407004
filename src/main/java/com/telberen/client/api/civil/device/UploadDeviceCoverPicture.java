package com.telberen.client.api.civil.device;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

/**
 * <ApiRequest api=civil.device.UploadDeviceCoverPicture>
 * <comment>
 * constructor
 * </comment>
 * </ApiRequest>
 * <ApiRequest api=UploadDeviceCoverPicture>
 * <comment>
 * UploadDeviceCoverPicture
 * </comment>
 * </ApiRequest>
 * <ApiRequestDataStruct api=UploadDeviceCoverPicture>
 * <member type=String   name=deviceId         isOptional=false/>
 * <member type=String   name=channelId        isOptional=false/>
 * <member type=String   name=pictureType      isOptional=false/>
 * <member type=String   name=pictureData      isOptional=false/>
 * </ApiRequestDataStruct>
 * <ApiResponse api=civil.device.UploadDeviceCoverPicture parent=CivilApiResponse>
 * <comment>
 * ApiResponse
 * </comment>
 * </ApiResponse>
 * <ApiResponseDataStruct api=UploadDeviceCoverPicture>
 * <member type=String   name=picUrl    isOptional=false/>
 * </ApiResponseDataStruct>
 */
public class UploadDeviceCoverPicture extends CivilApiRequest {
    /**
     * Set all four strings before build(); any left null is omitted from the JSON.
     */
    public UploadDeviceCoverPicture$RequestData data;

    public UploadDeviceCoverPicture() {
        // Created eagerly so callers can assign fields directly.
        data = new UploadDeviceCoverPicture$RequestData();
    }

    @Override
    public boolean build() {
        // Serialized when called, so changes to data made afterwards do not reach this request.
        return buildCivilApi("civil.device.UploadDeviceCoverPicture", new Gson().toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        // A new, empty response for each call.
        return new UploadDeviceCoverPicture$Response();
    }
}
