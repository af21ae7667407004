/*
 * Parsed SetStorageStrategy result; _nouse stays 0 when the JSON omits it.
 */
package com.telberen.client.api.civil.storage;

public class SetStorageStrategy$ResponseData {
    public int _nouse;
}
