/*
 * Request body fields that SetStorageStrategy serializes with Gson under their field names.
 */
package com.telberen.client.api.civil.storage;

public class SetStorageStrategy$RequestData {
    public long strategyId;
    public String deviceId;
    public String channelId;
}
