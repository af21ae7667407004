/*
 * Per-entry DeleteSubUser outcome; Gson matches the key subUsername, not username.
 */
package com.telberen.client.api.civil.user;

public class DeleteSubUser$ResponseData$ResultsElement {
    public String subUsername;
    public int resultCode;
}
