/*
 * Holds the operation, horizontal, vertical and zoom values and the duration that ControlPTZ.build
 * serializes with HSxml inside the body element.
 */
package com.telberen.client.api.dms.base;

public class ControlPTZ$RequestData$Body{

    /**
     * 操作类型
     */
    public String Operation;
    /**
     * 水平方向的运动方向
     */
    public int H;
    /**
     * 垂直方向上的运动方向
     */
    public int V;
    /**
     * 缩放方向上的运动方向
     */
    public double Z;
    /**
     * 运动的持续时间
     */
    public String Duration;

    public ControlPTZ$RequestData$Body() {
    }
}
