/*
 * Carries devId, the optional path segment, the fixed method and command, and the body that
 * ControlPTZ.build assembles into the request.
 */
package com.telberen.client.api.dms.base;

public class ControlPTZ$RequestData {

    /**
     * 设备的ID
     */
    public String devId;
    /**
     * 可选的附加路径段，不为空时追加在命令之后。
     */
    public String optional;
    public final String METHOD = "POST";
    public final String CMD = "ptz";
    public ControlPTZ$RequestData$Body body = new ControlPTZ$RequestData$Body();

    public ControlPTZ$RequestData() {
    }
}
