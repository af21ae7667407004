/*
 * Request body for civil.device.UpdatePublicLive; Gson serializes both fields under these names.
 */
package com.telberen.client.api.civil.device;

public class UpdatePublicLive$RequestData {
        public String token;
        public int publicExpire;
    }
