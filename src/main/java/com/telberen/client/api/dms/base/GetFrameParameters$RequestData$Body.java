/*
 * Request body for GetFrameParameters, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class GetFrameParameters$RequestData$Body {

    public int _nouse;

    public GetFrameParameters$RequestData$Body() {
    }
}
