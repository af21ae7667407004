/*
 * Request body for DisableWifi, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class DisableWifi$RequestData$Body {

    public int _nouse;

    public DisableWifi$RequestData$Body() {
    }
}
