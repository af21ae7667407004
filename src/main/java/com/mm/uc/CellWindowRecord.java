/*
 * Shows a recording timer strip inside a CellWindow: an icon that ignores touches, followed by an
 * HH:MM:SS text. startTimeCount starts a java.util.Timer that sends one empty message per second
 * to the Handler. The Handler advances the shared hour, minute and second fields and redraws the
 * text. stopTimeCount cancels the timer and resets both the counters and the text.
 * setRecordStartTime seeds the counters so that counting resumes from a given time.
 */
package com.mm.uc;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.Common.CommonUtils;
import com.mm.UIControl.UCImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * LinearLayout类型<br>
 * 用来录像计时
 *
 */
public class CellWindowRecord extends LinearLayout {

	TextView mRecordTextView;
	private UCImageView mRecordButton;

	private IResource mResource;
	private CellWindow mParentWin;
	private Timer m_timer;

	private final int RecordTextViewID = 1593835528;
	private final int RecordButtonID = 1593835527;

	/**
	 * Elapsed time counters, changed only by the Handler and the public methods; the Timer thread
	 * never touches them.
	 */
	int seconds;
	int minutes;
	int hours;

	/**
	 * Built without a Looper, so it runs on the constructing thread's looper; ticks therefore
	 * update the TextView there. For example, a tick at 00:59:59 makes seconds 60 and then 0,
	 * minutes 60 and then 0, and hours 1, which shows "01:00:00".
	 */
	final Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			seconds++;
			if (seconds == 60) {
				minutes++;
				seconds = 0;
			}

			if (minutes == 60) {
				hours++;
				minutes = 0;
			}

			mRecordTextView.setText(String.format("%02d:%02d:%02d", hours,
					minutes, seconds));
		};

	};

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param m_winParent
	 */
	public CellWindowRecord(Context context, CellWindow m_winParent) {

		super(context);
		mParentWin = m_winParent;
		mResource = mParentWin.getCusResource();

		this.seconds = 0;
		this.minutes = 0;
		this.hours = 0;
		mRecordButton = new UCImageView(context);
		this.initCellWindowRecord(context);

	}

	/**
	 * 录像按钮
	 * 
	 * @param context
	 * @param videLinearLayout
	 * @param buttonID
	 * @param position
	 */
	private void AddRecordButton(Context context,
			CellWindowRecord videLinearLayout, int buttonID, int position) {
		mRecordButton.setId(buttonID);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		mRecordButton.setLayoutParams(lp);
		mRecordButton.setNormalSrc(CommonUtils.loadBitmap(context,
				getResourceID(2, true)));
		mRecordButton.setFocusSrc(CommonUtils.loadBitmap(context,
				getResourceID(2, false)));
		mRecordButton.setTouchEnable(false);
		videLinearLayout.addView(mRecordButton);
		mRecordButton.bringToFront();

		mRecordButton.setFocusState();
	}

	/**
	 * 录像时间
	 * 
	 * @param context
	 * @param videLinearLayout
	 */
	private void AddRecordText(Context context,
			CellWindowRecord videLinearLayout) {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Weight 1 lets the text take the width left after the icon.
		layoutParams.weight = 1.0f;

		mRecordTextView = new TextView(context);
		mRecordTextView.setId(RecordTextViewID);
		mResource.setToolbarProperty(mRecordTextView);

		mRecordTextView.setPadding(0, 0, 0, 0);
		mRecordTextView.setGravity(Gravity.CENTER_VERTICAL);

		mRecordTextView.setLayoutParams(layoutParams);
		mRecordTextView.setSingleLine();
		videLinearLayout.addView(mRecordTextView);

		mRecordTextView.setText("00:00:00");
		mRecordTextView.bringToFront();
	}

	private int getResourceID(int order, boolean isNormal) {
		int resID = 0;
		// While this view has no parent, the lookup is skipped and 0 is returned; reLoadResource
		// repeats it later.
		if (this.getParent() != null) {
			// The parent's position gives a window index, whose toolbar caption picks the image
			// set.
			int index = this.mParentWin.getPageHandle().getWinIndexByPostion(
					this.mParentWin.getPosition());

			String szCaption = this.mParentWin.getPageHandle()
					.getToolbarText(index);
			resID = this.mResource.getToolbarImageID(order, szCaption,
					isNormal);

		}
		return resID;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void initCellWindowRecord(Context context) {
		this.setPadding(1, 0, 0, 0);
		this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mResource.setPlayWinBackground(this);
		// The button is added before the text, so the icon sits at the left.
		this.AddRecordButton(context, this, RecordButtonID, 0);

		this.AddRecordText(context, this);

	}

	/**
	 * 获取当前录像时间
	 * 
	 * @return currentTextView
	 */
	public String getCurrentRecordTime() {

		if (mRecordTextView != null) {

			String currentTextView = mRecordTextView.getText().toString();

			return currentTextView;
		} else {

			return "00:00:00";
		}

	}

	/**
	 * 重新加载资源
	 */
	public void reLoadResource() {
		mRecordButton.setNormalSrc(CommonUtils.loadBitmap(getContext(),
				getResourceID(2, true)));
		mRecordButton.setFocusSrc(CommonUtils.loadBitmap(getContext(),
				getResourceID(2, false)));
	}

	/**
	 * 刷新录像条状态
	 */
	public void refreshRecordbar() {
		this.mRecordButton.setFocusState();
	}

	/**
	 * 移除所有消息队列
	 */
	public void removeAllMsgHandle() {
		// Drops queued ticks, but the Timer keeps sending new ones until stopTimeCount cancels it.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 设置录像开始时间
	 * 
	 * @param start
	 */
	public void setRecordStartTime(String start) {
		if (mRecordTextView != null) {
			// Expects "H:M:S" parts, e.g. "00:01:30"; the text itself does not change until the
			// next tick shows "00:01:31".
			String[] separated = start.split(":");
			this.hours = Integer.parseInt(separated[0]);
			this.minutes = Integer.parseInt(separated[1]);
			this.seconds = Integer.parseInt(separated[2]);
		}
	}

	/**
	 * 开始时间计时
	 */
	public void startTimeCount() {

		// An earlier Timer is cancelled first, so two timers never both tick and double the
		// counting rate.
		if (m_timer != null) {
			m_timer.cancel();
			m_timer = null;
		}
		m_timer = new Timer();
		// A delay of 0 sends the first tick at once, then one every 1000 ms.
		m_timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);

			}
		}, 0, 1000);

	}

	/**
	 * 停止录像时间计时
	 */
	public void stopTimeCount() {
		if (m_timer != null) {
			m_timer.cancel();
			m_timer = null;
		}
		// The counters are reset along with the text, so a later start counts from zero.
		this.seconds = 0;
		this.minutes = 0;
		this.hours = 0;
		mRecordTextView.setText("00:00:00");
	}
}
