/*
 * Request for civil.user.DeleteSubUser: callers fill data, build serializes it, and createResponse
 * supplies DeleteSubUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class DeleteSubUser extends CivilApiRequest{
    public DeleteSubUser$RequestData data;
    public DeleteSubUser(){
        data = new DeleteSubUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, whose boolean is
        // returned.
        return buildCivilApi("civil.user.DeleteSubUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new DeleteSubUser$Response();
    }
    
}
