/*
 * Builds the request that tells a device to turn WiFi on, and names EnableWifi$Response as its
 * reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于通知设备开启WiFi。
 */
public class EnableWifi extends DmsApiRequest {

    public EnableWifi$RequestData data = new EnableWifi$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is POST /device/d1/wifi-on; an optional of x gives POST
        // /device/d1/wifi-on/x, and an empty optional leaves a trailing slash.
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
        return new EnableWifi$Response();
    }
}
