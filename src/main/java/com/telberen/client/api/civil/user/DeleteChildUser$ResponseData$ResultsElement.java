/*
 * Per-user outcome in DeleteChildUser results, pairing a username with its resultCode.
 */
package com.telberen.client.api.civil.user;

public class DeleteChildUser$ResponseData$ResultsElement {
    public String username;
    public int resultCode;
}
