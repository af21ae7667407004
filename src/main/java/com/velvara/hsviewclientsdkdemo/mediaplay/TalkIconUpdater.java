/*
 * Resets the talk button of the current orientation to its talk-off icon, matching
 * applyOrientationLayout when no talk is active. Nothing happens after the fragment is detached.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.yutai.anbao2.R;

class TalkIconUpdater implements Runnable {
    final MediaPlayFragment fragment;

    TalkIconUpdater(MediaPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        // Orientations other than landscape and portrait leave both buttons unchanged.
        if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fragment.talkButtonLand
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							fragment.getResources().getDrawable(
									R.drawable.menu_talkoff_hor),
							null, null);
		} else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fragment.talkButtonPort
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							fragment.getResources().getDrawable(
									R.drawable.menu_talkoff),
							null, null);
		}
    }
}
