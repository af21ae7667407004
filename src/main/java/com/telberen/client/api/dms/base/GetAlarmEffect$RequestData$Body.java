/*
 * Request body for GetAlarmEffect, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class GetAlarmEffect$RequestData$Body {

    public int _nouse;

    public GetAlarmEffect$RequestData$Body() {
    }
}
