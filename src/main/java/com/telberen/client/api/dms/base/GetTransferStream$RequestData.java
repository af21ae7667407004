/*
 * Carries devId, the optional path segment, the fixed GET method and command, and the body that
 * GetTransferStream.build assembles into the request.
 */
package com.telberen.client.api.dms.base;

public class GetTransferStream$RequestData {

    /**
     * 设备的ID
     */
    public String devId;
    /**
     * 可选的附加路径段，不为空时追加在命令之后。
     */
    public String optional;
    public final String METHOD = "GET";
    public final String CMD = "transfer-stream";
    public GetTransferStream$RequestData$Body body = new GetTransferStream$RequestData$Body();

    public GetTransferStream$RequestData() {
    }
}
