/*
 * One sub-user name that AddSubUser sends in its subUsers list.
 */
package com.telberen.client.api.civil.user;

public class AddSubUser$RequestData$SubUsersElement {
    public String username;
}
