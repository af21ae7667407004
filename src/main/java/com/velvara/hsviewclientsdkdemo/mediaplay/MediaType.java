/*
 * Chooses whether a media path is for an image or a video.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

public enum MediaType {
    DHImage,
    DHVideo
}
