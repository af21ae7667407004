/*
 * Reply for the cover upload, carrying only the returned picUrl string.
 */
package com.telberen.client.api.civil.device;

public class UploadDeviceCoverPicture$ResponseData {
        public String picUrl ;
    }
