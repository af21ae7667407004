/*
 * Posts a manual switch command to one ZB device, carrying its ZBDeviceID and an Operation string.
 * build forms "POST /device/<devId>/ihg-cmd/setZBDeviceManualSwitch", so the command name sent
 * differs from the class name. The Response from createResponse fills data only when the reply
 * contains a body element.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class SwitchZBDevice extends DmsApiRequest {

    public RequestData data;

    public SwitchZBDevice() {
        data = new RequestData();
    }

    @Override
    public boolean build() {
        String cmd = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
        // optional is appended as an extra path segment only when it is non-null. An empty string
        // still adds a trailing "/".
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
        public final String CMD = "ihg-cmd/setZBDeviceManualSwitch";

        public String optional;

        public Body body;

        public RequestData() {
            body = new Body();
        }
        public static class Body {
            /**
             * Operation is passed through as a free string. Nothing here checks its value before
             * it is serialized into the request body.
             */
            public String ZBDeviceID;
            public String Operation;
        }
    }

    public static class ResponseData {
        public int _nouse;
    }
}
