/*
 * Builds the request that sends a pan, tilt and zoom command to a device, and names
 * ControlPTZ$Response as its reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于配置云台的左右偏转、上下偏转以及缩放。
 */
public class ControlPTZ extends DmsApiRequest {

    public ControlPTZ$RequestData data = new ControlPTZ$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is POST /device/d1/ptz; an optional of x gives POST
        // /device/d1/ptz/x, and a null devId is written as the text null.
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
        return new ControlPTZ$Response();
    }
}
