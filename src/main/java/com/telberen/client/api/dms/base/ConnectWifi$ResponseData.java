/*
 * Holds the Status text read from a ConnectWifi reply.
 */
package com.telberen.client.api.dms.base;

public class ConnectWifi$ResponseData {

    /**
     * 设备连接WiFi的结果
     */
    public String Status;

    public ConnectWifi$ResponseData() {
    }
}
