/*
 * Queries a ZB device's battery power with a GET command and reads back an int BatteryPower. The
 * caller sets data.devId, and optionally data.optional, before calling build. build produces "GET
 * /device/<devId>/ihg-cmd/getZBDeviceBatteryPower" and pairs it with an XML body serialized from
 * Body. The Response created by createResponse then parses the reply.
 */
package com.telberen.client.api.dms.zb;

import com.telberen.client.DmsApiRequest;
import com.telberen.client.DmsApiResponse;
import com.telberen.client.TelberenResponse;
import com.telberen.utils.HSxml;
import com.telberen.utils.Utils;

public class QueryBatteryPower extends DmsApiRequest {

    public RequestData data;

    public QueryBatteryPower() {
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
            // If the reply has no <body>...</body> section, data keeps its null default, so
            // callers must check it before reading BatteryPower.
            if (Utils.getSubString(body, "<body>", "</body>") != null) {
                data = xml.fromXml(body, ResponseData.class);
            }
        }
    }

    public static class RequestData {
        public String devId;
        public final String METHOD = "GET";
        public final String CMD = "ihg-cmd/getZBDeviceBatteryPower";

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
        public int BatteryPower;
    }
}
