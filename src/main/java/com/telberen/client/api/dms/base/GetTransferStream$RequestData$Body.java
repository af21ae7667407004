/*
 * Request body for GetTransferStream, holding only the int _nouse.
 */
package com.telberen.client.api.dms.base;

public class GetTransferStream$RequestData$Body {

    public int _nouse;

    public GetTransferStream$RequestData$Body() {
    }
}
