/*
 * GetChildUserDeviceList request body; a null childUsername is omitted by Gson.
 */
package com.telberen.client.api.civil.user;

public class GetChildUserDeviceList$RequestData {
    public String childUsername;
}
