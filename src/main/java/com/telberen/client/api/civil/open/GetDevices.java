/*
 * Builds a civil.open.GetDevices request: build hands the method name and the Gson JSON of data to
 * the inherited buildCivilApi and returns its result. With accessToken left null, Gson drops the
 * field and the body passed is {}.
 */
package com.telberen.client.api.civil.open;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetDevices extends CivilApiRequest {
    public GetDevices$RequestData data = new GetDevices$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.open.GetDevices", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new GetDevices$Response();
    }
}
