/*
 * Ends a ZB device discovery subscription by posting its SubscribeID to
 * "/device/<devId>/ihg-cmd/unsubscribeZBDeviceDiscovery". The caller sets devId and
 * body.SubscribeID, typically the ID used when subscribing, before calling build. build wraps the
 * serialized Body in an XML envelope and passes it with the command to buildDmsApi.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class UnsubscribeZBDeviceDiscovery extends DmsApiRequest {

    public RequestData data;

    public UnsubscribeZBDeviceDiscovery() {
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
                // data is assigned only inside this branch. A reply without a body section
                // therefore leaves it null rather than an empty ResponseData.
                data = xml.fromXml(body, ResponseData.class);
            }
        }
    }

    public static class RequestData {
        public String devId;
        public final String METHOD = "POST";
        public final String CMD = "ihg-cmd/unsubscribeZBDeviceDiscovery";

        public String optional;

        public Body body;

        public RequestData() {
            body = new Body();
        }
        public static class Body {
            public String SubscribeID;
        }
    }

    public static class ResponseData {
        public int _nouse;
    }
}
