/*
 * Request body for AddSubUser: a username plus its subUsers, a list that starts empty so Gson
 * sends an empty array if none are added.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class AddSubUser$RequestData {
    public String username;
    public List<AddSubUser$RequestData$SubUsersElement> subUsers;
    public AddSubUser$RequestData(){
        subUsers = new ArrayList<AddSubUser$RequestData$SubUsersElement>();
    }
}
