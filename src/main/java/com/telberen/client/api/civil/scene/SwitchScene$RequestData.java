/*
 * Carries the mode string that SwitchScene serializes; a null mode gives the body {}.
 */
package com.telberen.client.api.civil.scene;

public class SwitchScene$RequestData {
    public String mode;
}
