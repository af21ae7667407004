/*
 * Builds a civil.scene.GetScenePlan request: build passes the method name and the Gson JSON of
 * data to the inherited buildCivilApi, and createResponse supplies the matching parser for the
 * reply.
 */
package com.telberen.client.api.civil.scene;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class GetScenePlan extends CivilApiRequest {
    public GetScenePlan$RequestData data = new GetScenePlan$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.scene.GetScenePlan", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new GetScenePlan$Response();
    }
}
