/*
 * Builds the request that reads a device's arm and disarm mode, and names GetAlarmMode$Response as
 * its reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于获取布撤防模式的相关内容。
 */
public class GetAlarmMode extends DmsApiRequest {

    public GetAlarmMode$RequestData data = new GetAlarmMode$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is GET /device/d1/alarm-mode; an optional of x gives GET
        // /device/d1/alarm-mode/x, and an empty optional leaves a trailing slash.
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
        return new GetAlarmMode$Response();
    }
}
