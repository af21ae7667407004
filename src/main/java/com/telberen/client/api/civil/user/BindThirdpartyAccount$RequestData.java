/*
 * Request body fields for BindThirdpartyAccount; a default Gson skips whichever are left null.
 */
package com.telberen.client.api.civil.user;

public class BindThirdpartyAccount$RequestData {
    public String accountId;
    public String accountName;
    public String type;
    public String token;
}
