/*
 * Request for civil.storage.SetStorageStrategy: callers fill data, build serializes it, and
 * createResponse supplies the matching response type.
 */
package com.telberen.client.api.civil.storage;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class SetStorageStrategy extends CivilApiRequest{
    public SetStorageStrategy$RequestData data;
    public SetStorageStrategy(){
        data = new SetStorageStrategy$RequestData();
    }
    @Override
    public boolean build() {
        Gson gson = new Gson();
        // A default Gson omits null fields, so an unset deviceId or channelId is left out, while
        // strategyId is always written, as 0 if unset.
        return buildCivilApi("civil.storage.SetStorageStrategy", gson.toJson(data));
    }

    @Override
    public TelberenResponse createResponse() {
        return new SetStorageStrategy$Response();
    }
    
}
