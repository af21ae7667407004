/*
 * GetAccessToken request body; needUpdate is always serialized, as 0 if unset.
 */
package com.telberen.client.api.civil.user;

public class GetAccessToken$RequestData {
    public String username;
    public int needUpdate;
}
