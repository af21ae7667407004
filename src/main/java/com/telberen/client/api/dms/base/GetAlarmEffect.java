/*
 * Builds the request that reads a device's siren effect, and names GetAlarmEffect$Response as its
 * reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于获取警号类报警方式的警号效果。
 */
public class GetAlarmEffect extends DmsApiRequest {

    public GetAlarmEffect$RequestData data = new GetAlarmEffect$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is GET /device/d1/alarm-effect; even with GET, build still wraps
        // the serialized body in the XML declaration and body element.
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
        return new GetAlarmEffect$Response();
    }
}
