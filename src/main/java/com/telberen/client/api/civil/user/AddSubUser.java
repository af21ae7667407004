/*
 * Request for civil.user.AddSubUser: callers fill data, build serializes it, and createResponse
 * supplies AddSubUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class AddSubUser extends CivilApiRequest{
    public AddSubUser$RequestData data;
    public AddSubUser(){
        data = new AddSubUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, whose boolean is
        // returned.
        return buildCivilApi("civil.user.AddSubUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new AddSubUser$Response();
    }
    
}
