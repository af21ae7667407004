/*
 * One new child account entry that AddChildUser sends in its childUsers list.
 */
package com.telberen.client.api.civil.user;

public class AddChildUser$RequestData$ChildUsersElement {
    public String username;
    public String password;
    public String phoneNumber;
    public String nickname;
    public String remark;
}
