/*
 * Request for civil.user.AddChildUser: callers add entries to data.childUsers, build serializes
 * them, and createResponse supplies AddChildUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class AddChildUser extends CivilApiRequest{
    public AddChildUser$RequestData data;
    public AddChildUser(){
        data = new AddChildUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, whose boolean is
        // returned.
        return buildCivilApi("civil.user.AddChildUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new AddChildUser$Response();
    }
    
}
