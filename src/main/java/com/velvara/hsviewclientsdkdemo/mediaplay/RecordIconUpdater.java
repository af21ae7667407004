/*
 * Resets the record button of the current orientation to its not-recording icon, using the same
 * drawables applyOrientationLayout uses when nothing is recording.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.res.Configuration;

import com.yutai.anbao2.R;

class RecordIconUpdater implements Runnable {
    final MediaPlayFragment fragment;

    RecordIconUpdater(MediaPlayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // Skipped once the fragment is detached, because its activity and resources may be gone.
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fragment.landscapeRecordButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							fragment.getResources().getDrawable(
									R.drawable.menu_record_hor),
							null, null);
		} else if (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fragment.portraitRecordButton
					.setCompoundDrawablesWithIntrinsicBounds(
							null,
							fragment.getResources().getDrawable(
									R.drawable.menu_record),
							null, null);
		}
    }
}
