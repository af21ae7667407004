/*
 * Request for civil.user.ControlChildUser: callers add entries to data.childUsers, build
 * serializes them, and createResponse supplies the matching response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class ControlChildUser extends CivilApiRequest{
    public ControlChildUser$RequestData data;
    public ControlChildUser(){
        data = new ControlChildUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // Each entry's mode is an int, so Gson always writes it, as 0 if unset; the JSON then goes
        // to buildCivilApi.
        return buildCivilApi("civil.user.ControlChildUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new ControlChildUser$Response();
    }
    
}
