/*
 * Carries devId, the optional path segment, the fixed GET method and command, and the body that
 * GetFrameParameters.build assembles into the request.
 */
package com.telberen.client.api.dms.base;

public class GetFrameParameters$RequestData {

    /**
     * 设备的ID
     */
    public String devId;
    /**
     * 可选的附加路径段，不为空时追加在命令之后。
     */
    public String optional;
    public final String METHOD = "GET";
    public final String CMD = "frame-params";
    public GetFrameParameters$RequestData$Body body = new GetFrameParameters$RequestData$Body();

    public GetFrameParameters$RequestData() {
    }
}
