/*
 * Builds a civil.scene.SetScenePlan request: build passes the method name and the Gson JSON of the
 * rules list to the inherited buildCivilApi, and createResponse supplies the matching parser for
 * the reply.
 */
package com.telberen.client.api.civil.scene;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class SetScenePlan extends CivilApiRequest {
    public SetScenePlan$RequestData data = new SetScenePlan$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.scene.SetScenePlan", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new SetScenePlan$Response();
    }
}
