/*
 * Per-user outcome in AddSubUser results, pairing a username with its resultCode.
 */
package com.telberen.client.api.civil.user;

public class AddSubUser$ResponseData$ResultsElement {
    public String username;
    public int resultCode;
}
