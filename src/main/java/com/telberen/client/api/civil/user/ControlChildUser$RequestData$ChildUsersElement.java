/*
 * One child user and its mode, sent in ControlChildUser's childUsers list.
 */
package com.telberen.client.api.civil.user;

public class ControlChildUser$RequestData$ChildUsersElement {
    public String username;
    public int mode;
}
