/*
 * Request body for ControlChildUser; childUsers starts empty, so Gson sends an empty array if
 * callers add nothing.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class ControlChildUser$RequestData {
    public List<ControlChildUser$RequestData$ChildUsersElement> childUsers;
    public ControlChildUser$RequestData(){
        childUsers = new ArrayList<ControlChildUser$RequestData$ChildUsersElement>();
    }
}
