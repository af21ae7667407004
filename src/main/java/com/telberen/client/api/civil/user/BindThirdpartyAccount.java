/*
 * Request for civil.user.BindThirdpartyAccount: callers fill data, build serializes it, and
 * createResponse supplies the matching response type.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class BindThirdpartyAccount extends CivilApiRequest{
    public BindThirdpartyAccount$RequestData data;
    public BindThirdpartyAccount(){
        data = new BindThirdpartyAccount$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, and its boolean is
        // returned unchanged.
        return buildCivilApi("civil.user.BindThirdpartyAccount", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new BindThirdpartyAccount$Response();
    }
    
}
