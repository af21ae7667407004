/*
 * Per-user outcome in ControlChildUser results, pairing a username with its resultCode.
 */
package com.telberen.client.api.civil.user;

public class ControlChildUser$ResponseData$ResultsElement {
    public String username;
    public int resultCode;
}
