/*
 * Starts a discovery subscription for ZB devices by posting a SubscribeID and TimeoutPeriod to
 * "/device/<devId>/ihg-cmd/subscribeZBDeviceDiscovery". The caller fills data before calling
 * build. build serializes Body into an XML envelope and hands the command and body to buildDmsApi.
 * The unsubscribe request in this package carries a SubscribeID field of the same name.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class SubscribeZBDeviceDiscovery extends DmsApiRequest {

    public RequestData data;

    public SubscribeZBDeviceDiscovery() {
        data = new RequestData();
    }

    @Override
    public boolean build() {
        String cmd = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
        if (data.optional != null) cmd += "/" + data.optional;
        String http_body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<body>" + new HSxml().toXml(data.body) + "</body>";
        return (buildDmsApi(cmd,  http_body));
    }

    @Override
    public TelberenResponse createResponse() {
        return new Response();
    }

    public static class Response extends DmsApiResponse {
        public ResponseData data;

        @Override
        public void parse() {
            HSxml xml = new HSxml();
            String body = getBody();
            if (Utils.getSubString(body, "<body>", "</body>") != null) {
                data = xml.fromXml(body, ResponseData.class);
            }
        }
    }

    public static class RequestData {
        public String devId;
        public final String METHOD = "POST";
        public final String CMD = "ihg-cmd/subscribeZBDeviceDiscovery";

        public String optional;

        public Body body;

        public RequestData() {
            // Creating Body here lets callers set data.body.SubscribeID directly without
            // allocating it first.
            body = new Body();
        }
        public static class Body {
            public String SubscribeID;
            /**
             * TimeoutPeriod is a primitive int, so it holds 0 unless the caller sets it.
             */
            public int TimeoutPeriod;
        }
    }

    public static class ResponseData {
        public int _nouse;
    }
}
