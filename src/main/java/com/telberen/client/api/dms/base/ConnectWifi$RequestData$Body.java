/*
 * Holds the WiFi settings that ConnectWifi.build serializes with HSxml inside the request's body
 * element.
 */
package com.telberen.client.api.dms.base;

public class ConnectWifi$RequestData$Body {

    /**
     * 设备使用的WiFi接入点的MAC地址。
     */
    public String BSSID;
    /**
     * WiFi的密钥。
     */
    public String Password;
    /**
     * WiFi连接使能的标志，true为开启WiFi，false为关闭WiFi。
     */
    public boolean LinkEnable;

    public ConnectWifi$RequestData$Body() {
    }
}
