/*
 * Request body for GetAlarmMode, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmMode$RequestData$Body {

    public int _nouse;

    public GetAlarmMode$RequestData$Body() {
    }
}
