/*
 * Builds a civil.scene.SetSceneDef request: build passes the method name and the Gson JSON of the
 * defs list to the inherited buildCivilApi, and createResponse supplies the matching parser for
 * the reply.
 */
package com.telberen.client.api.civil.scene;

import com.google.gson.Gson;
import com.telberen.client.CivilApiRequest;
import com.telberen.client.TelberenResponse;

public class SetSceneDef extends CivilApiRequest {
    public SetSceneDef$RequestData data = new SetSceneDef$RequestData();

    public boolean build() {
        return this.buildCivilApi("civil.scene.SetSceneDef", new Gson().toJson(this.data));
    }

    public TelberenResponse createResponse() {
        return new SetSceneDef$Response();
    }
}
