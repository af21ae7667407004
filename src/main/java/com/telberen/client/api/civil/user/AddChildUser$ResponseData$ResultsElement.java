/*
 * Per-user outcome in AddChildUser results, pairing a username with its resultCode.
 */
package com.telberen.client.api.civil.user;

public class AddChildUser$ResponseData$ResultsElement {
    public String username;
    public int resultCode;
}
