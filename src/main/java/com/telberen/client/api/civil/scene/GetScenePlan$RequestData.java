/*
 * Request body for GetScenePlan. Gson always writes the int _nouse, so an untouched body is
 * {"_nouse":0}.
 */
package com.telberen.client.api.civil.scene;

public class GetScenePlan$RequestData {
    public int _nouse;
}
