/*
 * Request for civil.user.GetAccessToken: callers fill data, build serializes it, and
 * createResponse supplies GetAccessToken$Response.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetAccessToken extends CivilApiRequest{
    public GetAccessToken$RequestData data;
    public GetAccessToken(){
        data = new GetAccessToken$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // A null username is left out by Gson; the JSON and method name go to buildCivilApi, whose
        // boolean is returned.
        return buildCivilApi("civil.user.GetAccessToken", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new GetAccessToken$Response();
    }
    
}
