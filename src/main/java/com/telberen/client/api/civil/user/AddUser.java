/*
 * Request for civil.user.AddUser: callers fill data, build serializes it, and createResponse
 * supplies AddUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class AddUser extends CivilApiRequest{
    public AddUser$RequestData data;
    public AddUser(){
        data = new AddUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The Gson JSON of data goes to buildCivilApi with the method name; its boolean is
        // returned.
        return buildCivilApi("civil.user.AddUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new AddUser$Response();
    }
    
}
