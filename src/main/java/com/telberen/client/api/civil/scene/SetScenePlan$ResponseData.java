/*
 * Reply shape for SetScenePlan; it carries only the int _nouse, which is 0 when the key is absent.
 */
package com.telberen.client.api.civil.scene;

public class SetScenePlan$ResponseData {
    public int _nouse;
}
