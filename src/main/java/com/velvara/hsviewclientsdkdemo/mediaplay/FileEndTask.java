/*
 * At the end of a file, resets the fragment's playback with 0, without first checking that the
 * fragment is attached.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

class FileEndTask implements Runnable {
    final FilePlayerListener listener;
    FileEndTask(FilePlayerListener l) { this.listener = l; }
    @Override
    public void run() { listener.fragment.resetPlayback(0); }
}
