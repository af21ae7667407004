/*
 * Request for civil.user.DeleteChildUser: callers add names to data.childUsers, build serializes
 * them, and createResponse supplies DeleteChildUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class DeleteChildUser extends CivilApiRequest{
    public DeleteChildUser$RequestData data;
    public DeleteChildUser(){
        data = new DeleteChildUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, whose boolean is
        // returned.
        return buildCivilApi("civil.user.DeleteChildUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new DeleteChildUser$Response();
    }
    
}
