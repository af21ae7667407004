/*
 * Builds the request that reads a device's picture settings, and names GetFrameParameters$Response
 * as its reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于获取画面参数设置信息。
 */
public class GetFrameParameters extends DmsApiRequest {

    public GetFrameParameters$RequestData data = new GetFrameParameters$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is GET /device/d1/frame-params; an optional of x gives GET
        // /device/d1/frame-params/x, and an empty optional leaves a trailing slash.
        String header = data.METHOD+" /device/"+data.devId+"/"+data.CMD;

        if (data.optional != null)
        {
            header += "/" + data.optional;
        }

        String body = new HSxml().toXml(data.body);
        return this.buildDmsApi(header, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>"+body+"</body>");
    }

    @Override
    public TelberenResponse createResponse() {
        return new GetFrameParameters$Response();
    }
}
