/*
 * Holds the resource string from a GetRealplayUrl reply, or null if that key is missing.
 */
package com.telberen.client.api.civil.open;

public class GetRealplayUrl$ResponseData {
    public String resource;
}
