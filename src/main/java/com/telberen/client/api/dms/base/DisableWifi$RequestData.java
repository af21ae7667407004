/*
 * Carries devId, the optional path segment, the fixed method and command, and the body that
 * DisableWifi.build assembles into the request.
 */
package com.telberen.client.api.dms.base;

public class DisableWifi$RequestData {

    /**
     * 设备的ID
     */
    public String devId;
    /**
     * 可选的附加路径段，不为空时追加在命令之后。
     */
    public String optional;
    public final String METHOD = "POST";
    public final String CMD = "wifi-off";
    public DisableWifi$RequestData$Body body = new DisableWifi$RequestData$Body();

    public DisableWifi$RequestData() {
    }
}
