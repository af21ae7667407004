/*
 * Holds the Direction text read from a GetFrameParameters reply.
 */
package com.telberen.client.api.dms.base;

public class GetFrameParameters$ResponseData {

    /**
     * 画面的显示方向
     */
    public String Direction;

    public GetFrameParameters$ResponseData() {
    }
}
