/*
 * The talk lifecycle: opening while requested, open once the talker reports state 4.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

public enum TalkState {
    talk_close,
    talk_opening,
    talk_open
}
