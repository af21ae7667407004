/*
 * Hosts one grid cell and links it to the parent PlayWindow. The cell's window index is looked up
 * from the page handle by its position. Surface changes go to the player component and control
 * clicks go to the window listener. Received bytes are summed into a stream speed that is reported
 * once a second. Most calls do nothing until initCellWindow has built the children.
 */
package com.mm.uc;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.mm.Api.WindowControlApi;

/**
 * One cell of the play window: a toolbar, the video cell (CellPlayWindow) and the record-timer
 * bar. The children are made by the first initCellWindow; until then every call leaves the cell
 * as it is. The toolbar sits at the top when the resource's toolbar position flag is true,
 * otherwise at the bottom, and the record bar lies on the video next to it.
 */
public class CellWindow extends ViewGroup implements IWindow {

	/**
	 * The grid position this cell shows; the window index is looked up from it on each use, so a
	 * swap in the page handle changes which window the cell reports without touching the cell.
	 */
	private int mPosition;
	private IResource mResource;
	private IMessage mMessage;
	private CellWindowToolbar mToolBar;
	private CellPlayWindow mCellPlayWin;
	private CellWindowRecord mRecord;
	private boolean mShowFocus;
	private boolean mScaled;
	private boolean mSendStreamSpeed = true;
	/**
	 * Bytes added by onReceiveData since the last speed tick; the speed task reads and zeroes it.
	 */
	private int mReceivedBytes;
	/**
	 * Bound to the looper of the thread that builds the cell, so the speed task runs on that
	 * thread.
	 */
	final Handler handler = new Handler();

	/**
	 * Every second, the bytes received in that second are reported in KB as the stream speed.
	 */
	private final Runnable mStreamSpeedTask = new Runnable() {
		@Override
		public void run() {
			// Integer division floors the rate: 3000 bytes in one second are reported as 2 KB.
			int speed = mReceivedBytes / 1024;
			mReceivedBytes = 0;
			PlayWindow win = getPlayWindow();
			if (mSendStreamSpeed && win != null && win.getPlayerEventListener() != null) {
				win.getPlayerEventListener().onStreamSpeed(speed, getWinIndex());
			}
			// Reposts itself whatever the send flag says, so counting goes on while reporting is
			// off; only stopCalculateStreamSpeed or removeAllMessageHandle end the loop.
			handler.postDelayed(this, 1000);
		}
	};

	public CellWindow(Context context) {
		super(context);
	}

	/**
	 * The first call makes the children; later calls reset the video cell to its stopped state.
	 */
	public void initCellWindow(IResource resource, IMessage message, IWindowPolicy policy) {
		mResource = resource;
		mMessage = message;
		// On a later call the children stay; only the video cell takes the new resource and
		// message.
		if (mCellPlayWin != null) {
			mCellPlayWin.reInit(resource, message);
			return;
		}
		// mResource is assigned before this point because the toolbar's constructor reads it back
		// through getCusResource.
		mCellPlayWin = new CellPlayWindow(getContext(), resource, this);
		mCellPlayWin.initCellPlayWindow();
		mToolBar = new CellWindowToolbar(getContext(), this);
		mRecord = new CellWindowRecord(getContext(), this);
		mRecord.setVisibility(GONE);
		// The video is added first, so the toolbar and record bar draw over it where they overlap.
		addView(mCellPlayWin);
		addView(mToolBar);
		addView(mRecord);
	}

	private boolean isInit() {
		return mCellPlayWin != null;
	}

	PlayWindow getPlayWindow() {
		// Null when the cell is detached or sits in another kind of parent; every caller here
		// checks for it.
		return getParent() instanceof PlayWindow ? (PlayWindow) getParent() : null;
	}

	/**
	 * Null while the cell is not in a play window.
	 */
	public WindowControlApi getPageHandle() {
		PlayWindow win = getPlayWindow();
		return win == null ? null : win.getPageHandle();
	}

	int getWinIndex() {
		WindowControlApi page = getPageHandle();
		// -1 outside a play window, otherwise the window the page handle holds at this position.
		return page == null ? -1 : page.getWinIndexByPostion(mPosition);
	}

	public IResource getCusResource() {
		return mResource;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getPosition() {
		return mPosition;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (!isInit()) {
			return;
		}
		int w = r - l, h = b - t;
		// An INVISIBLE toolbar still reserves its height. The bar is clamped to the cell, so a
		// toolbar height of 60 in a 40-pixel cell gives 40 and leaves no video.
		int barHeight = mToolBar.getVisibility() == GONE ? 0 : Math.min(mResource.getToolbarHeight(), h);
		boolean top = mResource.getToolbarPosFlag();
		int videoTop = top ? barHeight : 0;
		int videoBottom = top ? h : h - barHeight;
		// With h 300 and bar 40 at the bottom, the video spans 0-260, the toolbar 260-300 and the
		// record bar 220-260. With the bar at the top, the toolbar spans 0-40, the video 40-300
		// and the record bar 40-80.
		layoutChild(mToolBar, top ? 0 : videoBottom, w, barHeight);
		layoutChild(mCellPlayWin, videoTop, w, videoBottom - videoTop);
		layoutChild(mRecord, top ? videoTop : videoBottom - barHeight, w, Math.min(mResource.getToolbarHeight(), h));
	}

	private void layoutChild(View child, int top, int width, int height) {
		// Each child is measured and placed at exactly the given size, whatever it asks for, and
		// always starts at left 0, so it fills the cell's width.
		child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		child.layout(0, top, width, top + height);
	}

	/**
	 * A second finger's events do not pass the play window's gesture check, so the cell hands
	 * them to the event manager for pinch zoom.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getPointerCount() > 1 && mMessage != null) {
			mMessage.dispatchTouchEvent(event);
		}
		// Returning true on the first down makes the cell the touch target, so the later
		// pointer-down and move events of a pinch keep arriving here.
		return true;
	}

	public void showFocus() {
		// The flag is recorded even before the children exist, so isShowFocusState answers at any
		// time.
		mShowFocus = true;
		if (isInit()) {
			mCellPlayWin.showFocus();
			mToolBar.setFocus(true);
		}
	}

	public void lostFocus() {
		mShowFocus = false;
		if (isInit()) {
			mCellPlayWin.lostFocus();
			mToolBar.setFocus(false);
		}
	}

	public void setFocusCell() {
		showFocus();
	}

	public void lostFocusCell() {
		lostFocus();
	}

	public boolean isShowFocusState() {
		return mShowFocus;
	}

	public void showCellWindow() {
		setVisibility(VISIBLE);
		if (isInit()) {
			mCellPlayWin.showCellWindow();
		}
	}

	public void hideCellWindow() {
		// Unlike showCellWindow, this leaves the video cell alone; a GONE cell is skipped by the
		// event manager's hit test.
		setVisibility(GONE);
	}

	public CellPlayWindow getCellPlayWin() {
		return mCellPlayWin;
	}

	public CellWindowToolbar getToolBar() {
		return mToolBar;
	}

	@Override
	public SurfaceView getDisplayView() {
		return getSurfaceView();
	}

	public SurfaceView getSurfaceView() {
		return isInit() ? mCellPlayWin.getSurfaceView() : null;
	}

	public void showCellWindowRecord() {
		if (isInit()) {
			mRecord.setVisibility(VISIBLE);
		}
	}

	public void hideCellWindowRecord() {
		if (isInit()) {
			mRecord.setVisibility(GONE);
		}
	}

	public void startRecordCount() {
		if (isInit()) {
			mRecord.startTimeCount();
		}
	}

	public void stopRecordCount() {
		if (isInit()) {
			mRecord.stopTimeCount();
		}
	}

	public String getCurrentRecordTime() {
		// Before initialisation the record time reads as zero.
		return isInit() ? mRecord.getCurrentRecordTime() : "00:00:00";
	}

	public void setRecordStartTime(String start) {
		if (isInit()) {
			mRecord.setRecordStartTime(start);
		}
	}

	public int getToolbarVisibility() {
		return isInit() ? mToolBar.getVisibility() : GONE;
	}

	public void showCellWindowbar() {
		if (isInit()) {
			mToolBar.setVisibility(VISIBLE);
		}
	}

	/**
	 * operate is the visibility the toolbar takes, INVISIBLE or GONE; a gone toolbar leaves the
	 * whole cell to the video.
	 */
	public void hideCellWindowbar(int operate) {
		if (isInit()) {
			mToolBar.setVisibility(operate);
		}
	}

	public void setToolbarImageVisible(int index, int visible) {
		if (isInit()) {
			mToolBar.setButtonVisible(index, visible);
		}
	}

	public void setToolbarImage(int index, String picUrl) {
		// The picture is only stored here and appears at the toolbar's next refresh, such as
		// reloadToolbarResource or a focus change.
		if (isInit()) {
			mToolBar.setButtonPicture(index, picUrl);
		}
	}

	public void reloadToolbarResource() {
		if (isInit()) {
			mToolBar.refreshToolbar();
			mRecord.reLoadResource();
		}
	}

	public void switchStreamTypeShow(int type) {
		if (isInit()) {
			mToolBar.setStreamType(type);
		}
	}

	public void showPlayRender() {
		if (isInit()) {
			mCellPlayWin.playVideo();
		}
	}

	public void hidePlayRender() {
		if (isInit()) {
			mCellPlayWin.stopVideo();
			mCellPlayWin.hidePlayWindow();
		}
	}

	public void stopVideo() {
		if (isInit()) {
			mCellPlayWin.stopVideo();
		}
	}

	public void showDirectionPic(IWindowListener.Direction direction) {
		if (isInit()) {
			mCellPlayWin.onFling(direction);
		}
	}

	public void refreshCellWindow() {
		if (isInit()) {
			mToolBar.refreshToolbar();
			mRecord.refreshRecordbar();
		}
	}

	public void showDefaultView() {
		if (isInit()) {
			mCellPlayWin.showDefaultView();
		}
	}

	public void hideAllBtn() {
		if (isInit()) {
			mCellPlayWin.hideAllBtn();
		}
	}

	public void setScaled(boolean scaled) {
		mScaled = scaled;
	}

	public boolean isScaled() {
		return mScaled;
	}

	public void removeAllMessageHandle() {
		// Clears this cell's own handler first, which stops the stream-speed task, then the
		// children's handlers.
		handler.removeCallbacksAndMessages(null);
		if (isInit()) {
			mCellPlayWin.removeAllMsgHandle();
			mRecord.removeAllMsgHandle();
			mToolBar.removeAllMsgHandle();
		}
	}

	public void startCalculateStreamSpeed() {
		// Stopping first removes any pending tick, so repeated starts leave a single task that
		// counts from zero.
		stopCalculateStreamSpeed();
		handler.postDelayed(mStreamSpeedTask, 1000);
	}

	public void stopCalculateStreamSpeed() {
		handler.removeCallbacks(mStreamSpeedTask);
		mReceivedBytes = 0;
	}

	public void setSendStreamSpeedFlag(boolean flag) {
		mSendStreamSpeed = flag;
	}

	/**
	 * Called by the event manager for each data packet of the window this cell shows.
	 */
	void onReceiveData(int dataSize) {
		mReceivedBytes += dataSize;
	}

	public void onControlClick(IWindowListener.ControlType type) {
		PlayWindow win = getPlayWindow();
		// The listener gets the window index, not the position, so the value still names the same
		// window after cells are swapped.
		if (win != null && win.getListener() != null) {
			win.getListener().onControlClick(getWinIndex(), type);
		}
	}

	/**
	 * The size arrives with onSurfaceChanged, which always follows.
	 */
	public void onSurfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * The player component is told the window index, so the surface is tied to the window rather
	 * than to the grid position.
	 */
	public void onSurfaceChanged(SurfaceHolder holder, int width, int height) {
		PlayWindow win = getPlayWindow();
		if (win != null && win.getPlayerComponent() != null) {
			win.getPlayerComponent().onSurfaceViewChange(getWinIndex(), holder, width, height);
		}
	}

	public void onSurfaceDestroyed(SurfaceHolder holder) {
		PlayWindow win = getPlayWindow();
		if (win != null && win.getPlayerComponent() != null) {
			// A null holder with zero size tells the player component that the window's surface is
			// gone.
			win.getPlayerComponent().onSurfaceViewChange(getWinIndex(), null, 0, 0);
		}
	}
}
