/*
 * Request body for EnableWifi, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class EnableWifi$RequestData$Body {

    public int _nouse;

    public EnableWifi$RequestData$Body() {
    }
}
