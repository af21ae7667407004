/*
 * Holds the access token that GetDevices turns into its JSON request body with Gson.
 */
package com.telberen.client.api.civil.open;

public class GetDevices$RequestData {
    public String accessToken;
}
