/*
 * Puts the playback screen into its paused state. A positive resource id shows the controls and
 * the loading view with that text, while zero or below only clears the texts. In both cases the
 * info text of the current orientation is cleared, paused becomes true, and that orientation's
 * play button shows the play icon and label.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;
import android.view.View;

import com.yutai.anbao2.R;

class PlayStateTask implements Runnable {
    final MediaPlayBackFragment fragment;
    private final int resId;
    PlayStateTask(MediaPlayBackFragment f, int r) { this.fragment = f; this.resId = r; }
    @Override
    public void run() {
        if (fragment.isAdded()) {
            // Example: PlayStateTask(f, 0) clears the loading text but leaves the loading view's
            // visibility as it was.
            if (resId > 0) {
                fragment.showControls(); fragment.loadingView.setVisibility(View.VISIBLE);
                // Only landscape and portrait are handled; any other orientation value leaves both
                // info texts as they are.
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) fragment.landscapeInfoText.setText(null);
                else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) fragment.portraitInfoText.setText(null);
                fragment.loadingText.setText(resId);
            } else {
                if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) fragment.landscapeInfoText.setText(null);
                else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) fragment.portraitInfoText.setText(null);
                fragment.loadingText.setText(null);
            }
            // paused is set even when no play button matches the current orientation.
            fragment.paused = true;
            if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.landscapePlayButton.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.drawable.menu_play_hor), null, null);
                fragment.landscapePlayButton.setText(fragment.getResources().getString(R.string.video_menu_play));
            } else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                fragment.portraitPlayButton.setCompoundDrawablesWithIntrinsicBounds(null, fragment.getResources().getDrawable(R.drawable.menu_play), null, null);
                fragment.portraitPlayButton.setText(fragment.getResources().getString(R.string.video_menu_play));
            }
        }
    }
}
