/*
 * Reply shape for SwitchScene; it carries only the int _nouse, which is 0 when the key is absent.
 */
package com.telberen.client.api.civil.scene;

public class SwitchScene$ResponseData {
    public int _nouse;
}
