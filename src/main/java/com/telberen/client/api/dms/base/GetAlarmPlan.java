/*
 * Builds the request that reads a device's alarm plan, and names GetAlarmPlan$Response as its
 * reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于获取报警计划的配置。
 */
public class GetAlarmPlan extends DmsApiRequest {

    public GetAlarmPlan$RequestData data = new GetAlarmPlan$RequestData();

    @Override
    public boolean build(){
        // The path uses the command scene, so for devId d1 the header is GET /device/d1/scene, and
        // an optional of x gives GET /device/d1/scene/x.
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
        return new GetAlarmPlan$Response();
    }
}
