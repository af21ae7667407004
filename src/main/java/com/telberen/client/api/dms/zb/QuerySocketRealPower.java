/*
 * Queries the current real power of a ZB socket with a GET command and reads back the device ID
 * and a double RealPower. build assembles "GET /device/<devId>/ihg-cmd/getZBDeviceRealPower" and
 * appends "/" plus optional when that field is non-null. It pairs the command with an XML body,
 * and its boolean result is whatever buildDmsApi returns.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class QuerySocketRealPower extends DmsApiRequest {

    public RequestData data;

    public QuerySocketRealPower() {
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
            // getSubString serves only as a presence test: the whole reply body, not the extracted
            // part, is passed to fromXml. When no body section is found, data stays null.
            if (Utils.getSubString(body, "<body>", "</body>") != null) {
                data = xml.fromXml(body, ResponseData.class);
            }
        }
    }

    public static class RequestData {
        public String devId;
        public final String METHOD = "GET";
        public final String CMD = "ihg-cmd/getZBDeviceRealPower";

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
        public double RealPower;
    }
}
