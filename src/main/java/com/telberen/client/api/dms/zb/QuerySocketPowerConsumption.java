/*
 * Requests power consumption figures for a ZB socket and maps the XML reply into ZBDeviceID,
 * Month, Daily and Total. The caller fills data and calls build, which produces "POST
 * /device/<devId>/ihg-cmd/getZBDevicePowerConsumption" plus an XML-wrapped body. The Response from
 * createResponse then parses the reply. Unlike the real-power query in this package, this command
 * is sent as POST.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class QuerySocketPowerConsumption extends DmsApiRequest {

    public RequestData data;

    public QuerySocketPowerConsumption() {
        data = new RequestData();
    }

    @Override
    public boolean build() {
        String cmd = data.METHOD + " /device/" + data.devId + "/" + data.CMD;
        if (data.optional != null) cmd += "/" + data.optional;
        // The body string starts with an XML declaration and wraps HSxml's serialization of
        // data.body inside a body element, the same envelope that parse looks for in replies.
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
        public final String CMD = "ihg-cmd/getZBDevicePowerConsumption";

        public String optional;

        public Body body;

        public RequestData() {
            body = new Body();
        }
        public static class Body {
            public int _nouse;
        }
    }

    public static class ResponseData {
        public String ZBDeviceID;
        public String Month;
        public double Daily;
        public double Total;
    }
}
