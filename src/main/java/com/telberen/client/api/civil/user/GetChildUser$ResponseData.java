/*
 * Parsed GetChildUser result; Gson calls this constructor, so childUsers stays an empty list when
 * the JSON omits it.
 */
package com.telberen.client.api.civil.user;

import java.util.ArrayList;
import java.util.List;

public class GetChildUser$ResponseData {
    public List<GetChildUser$ResponseData$ChildUsersElement> childUsers;
    public GetChildUser$ResponseData(){
        childUsers = new ArrayList<GetChildUser$ResponseData$ChildUsersElement>();
    }
}
