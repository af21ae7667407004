/*
 * Request for civil.user.GetChildUserDeviceList: callers set data.childUsername, build serializes
 * it, and createResponse supplies the matching response type.
 */
package com.telberen.client.api.civil.user;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetChildUserDeviceList extends CivilApiRequest{
    public GetChildUserDeviceList$RequestData data;
    public GetChildUserDeviceList(){
        data = new GetChildUserDeviceList$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // The method name and the Gson JSON of data go to buildCivilApi, and its boolean is
        // returned unchanged.
        return buildCivilApi("civil.user.GetChildUserDeviceList", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new GetChildUserDeviceList$Response();
    }
    
}
