/*
 * Carries devId, the optional path segment, the fixed GET method and command, and the body that
 * GetAlarmEffect.build assembles into the request.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmEffect$RequestData {

    /**
     * 设备的ID
     */
    public String devId;
    /**
     * 可选的附加路径段，不为空时追加在命令之后。
     */
    public String optional;
    public final String METHOD = "GET";
    public final String CMD = "alarm-effect";
    public GetAlarmEffect$RequestData$Body body = new GetAlarmEffect$RequestData$Body();

    public GetAlarmEffect$RequestData() {
    }
}
