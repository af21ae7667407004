/*
 * Keeps the talk settings as fields; only the URL can be read back, and AudioTalker.startTalk
 * refuses a null one.
 */
package com.mm.audiotalk.target;

/**
 * Stand-in for the talk engine's RTSP target (see AudioTalker): where and how the talk audio goes.
 */
public class RTSPTalkTarget {
    private String url;
    private boolean encrypt;
    private String psk;
    private int sampleRate;
    private int sampleDepth;
    private int packType;
    private int encodeType;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }
}
