/*
 * Request body fields for AddUser; a default Gson skips whichever are left null.
 */
package com.telberen.client.api.civil.user;

public class AddUser$RequestData {
    public String username;
    public String password;
    public String nickname;
    public String phoneNumber;
    public String validCode;
}
