/*
 * Request body for AddChildUser; childUsers starts empty, so Gson sends an empty array if callers
 * add nothing.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class AddChildUser$RequestData {
    public List<AddChildUser$RequestData$ChildUsersElement> childUsers;
    public AddChildUser$RequestData(){
        childUsers = new ArrayList<AddChildUser$RequestData$ChildUsersElement>();
    }
}
