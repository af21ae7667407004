/*
 * Builds a civil.open.GetRealplayUrl request: build passes the method name and the Gson JSON of
 * data to the inherited buildCivilApi, and createResponse supplies the matching parser for the
 * reply.
 */
package com.telberen.client.api.civil.open;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetRealplayUrl extends CivilApiRequest {
    public GetRealplayUrl$RequestData data = new GetRealplayUrl$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.open.GetRealplayUrl", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new GetRealplayUrl$Response();
    }
}
