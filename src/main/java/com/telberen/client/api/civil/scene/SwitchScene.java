/*
 * Builds a civil.scene.SwitchScene request: build passes the method name and the Gson JSON of the
 * mode to the inherited buildCivilApi, and createResponse supplies the matching parser for the
 * reply.
 */
package com.telberen.client.api.civil.scene;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class SwitchScene extends CivilApiRequest {
    public SwitchScene$RequestData data = new SwitchScene$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.scene.SwitchScene", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new SwitchScene$Response();
    }
}
