/*
 * Parsed GetAccessToken result; expires stays 0 and accessToken null when absent.
 */
package com.telberen.client.api.civil.user;

public class GetAccessToken$ResponseData {
    public String accessToken;
    public int expires;
}
