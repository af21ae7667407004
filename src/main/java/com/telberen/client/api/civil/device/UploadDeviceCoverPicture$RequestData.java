/*
 * Upload request body; Gson leaves any null field out of the JSON.
 */
package com.telberen.client.api.civil.device;

public class UploadDeviceCoverPicture$RequestData {
        public String deviceId;
        public String channelId;
        public String pictureType;
        public String pictureData;
    }
