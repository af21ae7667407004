package com.mm.audiotalk;

/**
 * Stand-in for the talk engine's callback interface (the native two-way audio engine is not
 * rebuilt here): the talk state as it changes (4 = open) and the moment the device's audio plays.
 */
public interface ITalkerListerner {
    void onTalkState(int state);

    void onTalkPlayReady();
}
