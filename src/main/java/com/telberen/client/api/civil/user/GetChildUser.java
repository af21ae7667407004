/*
 * Request for civil.user.GetChildUser: build serializes data, which carries only _nouse, and
 * createResponse supplies GetChildUser$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetChildUser extends CivilApiRequest{
    public GetChildUser$RequestData data;
    public GetChildUser(){
        data = new GetChildUser$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, whose boolean is
        // returned.
        return buildCivilApi("civil.user.GetChildUser", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new GetChildUser$Response();
    }
    
}
