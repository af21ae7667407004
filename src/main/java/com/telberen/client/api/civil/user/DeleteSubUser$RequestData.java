/*
 * Request body for DeleteSubUser: a username plus the names in subUsers, a list that starts empty
 * so Gson sends an empty array if none are added.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class DeleteSubUser$RequestData {
    public String username;
    public List<String> subUsers;
    public DeleteSubUser$RequestData(){
        subUsers = new ArrayList<String>();
    }
}
