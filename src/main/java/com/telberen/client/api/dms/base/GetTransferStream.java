/*
 * Builds the request that reads a device's stream transfer rules, and names
 * GetTransferStream$Response as its reply type; fill data first, then call build.
 */
package com.telberen.client.api.dms.base;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;

/**
 * @brief 该消息用于获取传输码流规则的相关配置
 */
public class GetTransferStream extends DmsApiRequest {

    public GetTransferStream$RequestData data = new GetTransferStream$RequestData();

    @Override
    public boolean build(){
        // For devId d1 the header is GET /device/d1/transfer-stream; an optional of x gives GET
        // /device/d1/transfer-stream/x, and a null devId is written as the text null.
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
        return new GetTransferStream$Response();
    }
}
