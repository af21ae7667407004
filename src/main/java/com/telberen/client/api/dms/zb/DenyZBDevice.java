/*
 * Sends a deny command for one ZB device to a DMS device path and reads back the reply. A caller
 * fills the public data fields, mainly devId and body.ZBDeviceID, then calls build. build joins
 * the method, path and command into one command line and wraps the serialized Body in an XML
 * envelope. createResponse supplies a Response whose parse fills data only when the reply contains
 * a body element.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class DenyZBDevice extends DmsApiRequest {

    public RequestData data;

    public DenyZBDevice() {
        data = new RequestData();
    }

    @Override
    public boolean build() {
        String cmd = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
        // With optional set to "x", the command becomes "POST
        // /device/<devId>/ihg-cmd/denyZBDevice/x". A null devId is concatenated as the text
        // "null".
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
        public final String CMD = "ihg-cmd/denyZBDevice";

        public String optional;

        public Body body;

        public RequestData() {
            body = new Body();
        }
        public static class Body {
            public String ZBDeviceID;
        }
    }

    public static class ResponseData {
        public int _nouse;
    }
}
