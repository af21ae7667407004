/*
 * Lays out a caption, a stream-type label and three buttons in one row. Each refreshToolbar
 * repaints them from the owning cell's resource, page handle and focus. Blinking runs on the
 * toolbar's own handler, with one runnable per button, and removeAllMsgHandle drops them all.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.Api.WindowControlApi;
import com.mm.Common.CommonUtils;
import com.mm.UIControl.UCImageView;
import com.yutai.anbao2.R;

/**
 * A cell's title bar: the window's caption from the page handle, its stream type and three image
 * buttons. The button images come from the resource by caption, or from a picture file once one
 * is set.
 */
public class CellWindowToolbar extends LinearLayout {

	private static final int BUTTON_NUMBER = 3;

	private CellWindow mParentWin;
	private TextView mCaption;
	private TextView mStreamText;
	private UCImageView[] mButtons = new UCImageView[BUTTON_NUMBER];
	private Bitmap[] mPictures = new Bitmap[BUTTON_NUMBER];
	private Runnable[] mShining = new Runnable[BUTTON_NUMBER];
	private boolean mFocus;
	final Handler handler = new Handler();

	public CellWindowToolbar(Context context, CellWindow parent) {
		super(context);
		mParentWin = parent;
		IResource resource = parent.getCusResource();
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(0, 0, resource.getImageBtnPaddingRight(), 0);

		mCaption = new TextView(context);
		resource.setToolbarProperty(mCaption);
		mCaption.setSingleLine();
		mCaption.setPadding(resource.getTextPaddingLeft(), 0, 0, 0);
		if (resource.isToolbarTextMarquee()) {
			mCaption.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// A limit of -1 repeats the marquee forever; setSelected(true) is needed because a
			// TextView scrolls a marquee only while selected or focused.
			mCaption.setMarqueeRepeatLimit(-1);
			mCaption.setSelected(true);
		}
		// Zero width with weight 1 lets the caption take the space the label and buttons leave, so
		// a long caption is cut instead of pushing the buttons out.
		addView(mCaption, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

		mStreamText = new TextView(context);
		resource.setToolbarProperty(mStreamText);
		addView(mStreamText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		for (int i = 0; i < BUTTON_NUMBER; i++) {
			mButtons[i] = new UCImageView(context);
			// With touch off, a tap on a button passes on to the toolbar and cell instead of being
			// eaten by the image view.
			mButtons[i].setTouchEnable(false);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			lp.leftMargin = resource.getImageBtnGap();
			addView(mButtons[i], lp);
		}
		// Runs during construction, when the cell may not yet be in a play window; then the page
		// handle is null and the caption is empty.
		refreshToolbar();
	}

	/**
	 * Shows the caption and the button images for the cell's current window and focus.
	 */
	public void refreshToolbar() {
		IResource resource = mParentWin.getCusResource();
		WindowControlApi page = mParentWin.getPageHandle();
		// The caption is looked up by window index, so after a swap the toolbar shows the text of
		// the window now at this position.
		String caption = page == null ? null : page.getToolbarText(page.getWinIndexByPostion(mParentWin.getPosition()));
		mCaption.setText(caption == null ? "" : caption);

		for (int i = 0; i < BUTTON_NUMBER; i++) {
			// A stored picture overrides both states; otherwise the resource picks images by
			// button index and caption, true for the normal image and false for the focus image.
			if (mPictures[i] != null) {
				mButtons[i].setNormalSrc(mPictures[i]);
				mButtons[i].setFocusSrc(mPictures[i]);
			} else {
				mButtons[i].setNormalSrc(CommonUtils.loadBitmap(getContext(), resource.getToolbarImageID(i, caption, true)));
				mButtons[i].setFocusSrc(CommonUtils.loadBitmap(getContext(), resource.getToolbarImageID(i, caption, false)));
			}
			if (mFocus) {
				mButtons[i].setFocusState();
			} else {
				mButtons[i].setNormalState();
			}
		}

		if (mFocus) {
			resource.setToolbarFocusBackground(this);
		} else {
			resource.setToolbarNormalBackground(this);
		}
	}

	void setFocus(boolean focus) {
		mFocus = focus;
		refreshToolbar();
	}

	/**
	 * Shows the stream type by number; an unknown number shows none.
	 */
	void setStreamType(int type) {
		// With a three-entry array, type 1 shows the second entry, while type 3 or -1 shows
		// nothing.
		String[] types = getResources().getStringArray(R.array.mm_stream_type);
		mStreamText.setText(type >= 0 && type < types.length ? types[type] : "");
	}

	void setButtonVisible(int index, int visible) {
		if (index >= 0 && index < BUTTON_NUMBER) {
			mButtons[index].setVisibility(visible);
		}
	}

	/**
	 * The picture file replaces the button's images in both states.
	 */
	void setButtonPicture(int index, String picUrl) {
		if (index >= 0 && index < BUTTON_NUMBER) {
			mPictures[index] = BitmapFactory.decodeFile(picUrl);
		}
	}

	/**
	 * Blinks the button until stopShining: every half second, or every quarter second when the
	 * mode is Fast.
	 */
	public boolean startShining(final int index, FlashMode mode) {
		// Stops any blink already running on this button, which also checks the index and leaves
		// the button visible before the new cycle starts.
		if (!stopShining(index, mode)) {
			return false;
		}
		// Fast blinks every 250 ms; any other mode, null included, every 500 ms.
		final long period = mode == FlashMode.Fast ? 250 : 500;
		mShining[index] = new Runnable() {
			@Override
			public void run() {
				View button = mButtons[index];
				button.setVisibility(button.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
				// Each tick schedules the next, so one visibility flip happens per period until
				// the runnable is removed.
				handler.postDelayed(this, period);
			}
		};
		handler.post(mShining[index]);
		return true;
	}

	public boolean stopShining(int index, FlashMode mode) {
		if (index < 0 || index >= BUTTON_NUMBER) {
			return false;
		}
		if (mShining[index] != null) {
			handler.removeCallbacks(mShining[index]);
			mShining[index] = null;
			// Left visible so that stopping never strands the button in the hidden half of its
			// cycle.
			mButtons[index].setVisibility(VISIBLE);
		}
		return true;
	}

	void removeAllMsgHandle() {
		handler.removeCallbacksAndMessages(null);
		for (int i = 0; i < BUTTON_NUMBER; i++) {
			// With the runnables forgotten, a later stopShining finds nothing to remove.
			mShining[i] = null;
		}
	}
}
