/*
 * Request body for DeleteChildUser: plain username strings in a list that starts empty, sent as an
 * empty array if nothing is added.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class DeleteChildUser$RequestData {
    public List<String> childUsers;
    public DeleteChildUser$RequestData(){
        childUsers = new ArrayList<String>();
    }
}
