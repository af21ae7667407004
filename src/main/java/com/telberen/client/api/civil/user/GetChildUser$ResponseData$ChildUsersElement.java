/*
 * One child user as returned by GetChildUser; mode stays 0 when absent.
 */
package com.telberen.client.api.civil.user;

public class GetChildUser$ResponseData$ChildUsersElement {
    public String username;
    public String nickname;
    public String phoneNumber;
    public String remark;
    public int mode;
}
