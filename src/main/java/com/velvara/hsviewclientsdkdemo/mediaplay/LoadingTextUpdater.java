/*
 * Updates the loading overlay after a stream stops and is posted from stopLive with a string
 * resource id. It does nothing once the fragment is detached. Otherwise it clears the info text
 * for the current orientation and either shows the loading view with the message or clears the
 * loading text.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.view.View;

class LoadingTextUpdater implements Runnable {
    private final int message;
    final MediaPlayOnlineFragment fragment;

    LoadingTextUpdater(MediaPlayOnlineFragment fragment, int msgId) {
        this.fragment = fragment;
        message = msgId;
    }

    public void run() {
        if (fragment.isAdded()) {
            // A positive id, for example the restart message from onStop, is shown. Zero or a
            // negative id only clears the texts and leaves loadingView's visibility as it was.
            if (message > 0) {
                fragment.hideLoading();
                fragment.loadingView.setVisibility(View.VISIBLE);
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                	fragment.landscapeInfoText.setText(null);
                } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                	fragment.portraitInfoText.setText(null);
                }
                fragment.loadingText.setText(message);
            } else {
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                	fragment.landscapeInfoText.setText(null);
                } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                	fragment.portraitInfoText.setText(null);
                }
                fragment.loadingText.setText(null);
            }
        }
    }
}
