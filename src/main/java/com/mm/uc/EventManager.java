/*
 * Every touch on the play window passes through dispatchTouchEvent. The down picks the cell under
 * the finger. The gesture and scale detectors then set one mode for the rest of the gesture. An up
 * or cancel closes it with the matching end callback or a cell swap. Window indices come from the
 * page handle by each cell's position, looked up on every event. Player callbacks first update the
 * cell showing that window, then go on to PlayWindow's player event listener if one is set.
 */
package com.mm.uc;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.mm.Api.Time;
import com.mm.Api.WindowControlApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The play window's gesture engine and the sink of the page model's and the player's events.
 * A tap reports its window as selected, a double tap maximises or restores its cell, and a
 * long press, a drag and a pinch become PTZ moves and zooms in PTZ mode, picture zoom and
 * translation in electronic-zoom mode, or a cell swap in move mode. Player events reach
 * PlayWindow's player event listener, and the cell's wait, replay and refresh controls follow
 * them.
 */
public class EventManager implements IMessage, IPlayerEventListener {

	/**
	 * A gesture holds one mode from its first recognised action until endGesture; each handler
	 * checks it, so a pinch, long press, drag or swap cannot start over another.
	 */
	private static final int MODE_NONE = 0;
	private static final int MODE_MOVE = 1;
	private static final int MODE_TRANSLATE = 2;
	private static final int MODE_SLIP = 3;
	private static final int MODE_LONG_PRESS = 4;
	private static final int MODE_ZOOM = 5;

	private PlayWindow mWin;
	private GestureDetector mGestureDetector;
	private ScaleGestureDetector mScaleDetector;
	// The cell the current gesture began on, and what the gesture does.
	private CellWindow mCell;
	private int mMode = MODE_NONE;
	private float mDownX, mDownY;
	private IWindowListener.Direction mDirection;
	private float mZoom;
	/**
	 * Set when the selection changed during this gesture, so the tap callback does not report the
	 * same window twice; cleared when each gesture ends.
	 */
	private boolean mSelectionReported;
	/**
	 * Set by doMaxResumeCellWin and cleared by notifyMaxResume, so resetPosition runs once after a
	 * maximise or restore rather than on every notification.
	 */
	private boolean mLayoutPending;
	/**
	 * Nonzero lets cells be dragged without move mode; read from the resource at construction and
	 * again by refreshMovePolicy.
	 */
	private int mMovePolicy;
	private boolean mViewStrategyFlag;
	private ControlImageStrategy mControlBtnStrategy;
	private ControlImageStrategy mSurfaceStrategy;
	private Map<Integer, ControlImageStrategy> mToolbarBtnStrategy = new HashMap<>();

	/**
	 * Runs before the play window has its page handle, so it touches none.
	 */
	public EventManager(PlayWindow window) {
		mWin = window;
		mGestureDetector = new GestureDetector(window.getContext(), new GestureListener());
		mScaleDetector = new ScaleGestureDetector(window.getContext(), new ScaleListener());
		// This reads the resource, so the play window must already hold its custom resource when
		// it builds this manager.
		refreshMovePolicy();
	}

	public void refreshMovePolicy() {
		mMovePolicy = mWin.getCustomResource().getWindowMoveFlag();
	}

	public void setControlBtnStrategy(ControlImageStrategy strategy) {
		mControlBtnStrategy = strategy;
	}

	public void setSurfaceStrategy(ControlImageStrategy strategy) {
		mSurfaceStrategy = strategy;
	}

	public void setToolbarBtnStrategy(int winIndex, ControlImageStrategy strategy) {
		mToolbarBtnStrategy.put(winIndex, strategy);
	}

	public void setViewStrategyFlag(boolean flag) {
		mViewStrategyFlag = flag;
	}

	private WindowControlApi page() {
		return mWin.getPageHandle();
	}

	private int winIndexOf(CellWindow cell) {
		return page().getWinIndexByPostion(cell.getPosition());
	}

	private CellWindow cellAt(float x, float y) {
		CellWindow[] cells = mWin.getCellWin();
		// Only the first split-number cells are tested and hidden ones are skipped. The test uses
		// each cell's current frame, so a cell dragged in move mode is hit where it now lies. The
		// first match wins.
		for (int i = 0; i < page().getSplitNumber(); i++) {
			if (cells[i].getVisibility() == CellWindow.VISIBLE && x >= cells[i].getLeft() && x < cells[i].getRight()
					&& y >= cells[i].getTop() && y < cells[i].getBottom()) {
				return cells[i];
			}
		}
		return null;
	}

	/**
	 * Up and Down, Left and Right, or a diagonal when neither axis is twice the other.
	 */
	private static IWindowListener.Direction directionOf(float dx, float dy) {
		// dx -50 with dy 10 gives Left. dx 30 with dy -20 has neither axis twice the other and
		// gives Right_up. Zero on both axes falls through to Right_down.
		boolean left = dx < 0, up = dy < 0;
		if (Math.abs(dx) > 2 * Math.abs(dy)) {
			return left ? IWindowListener.Direction.Left : IWindowListener.Direction.Right;
		}
		if (Math.abs(dy) > 2 * Math.abs(dx)) {
			return up ? IWindowListener.Direction.Up : IWindowListener.Direction.Down;
		}
		if (left) {
			return up ? IWindowListener.Direction.Left_up : IWindowListener.Direction.Left_down;
		}
		return up ? IWindowListener.Direction.Right_up : IWindowListener.Direction.Right_down;
	}

	private boolean canMoveCell() {
		// Dragging moves cells only on a grid of more than one cell that is neither frozen nor
		// maximised, and only when the resource policy or the page's move mode allows it.
		return (mMovePolicy != 0 || page().isMoveMode()) && !page().isFreezeMode() && !page().isMaxingCell()
				&& page().getSplitNumber() > 1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A down outside every visible cell leaves mCell null; the whole gesture is then
			// neither detected nor consumed.
			mCell = cellAt(event.getX(), event.getY());
			mMode = MODE_NONE;
			mDownX = event.getX();
			mDownY = event.getY();
		}
		boolean consumed = false;
		if (mCell != null) {
			// The scale detector goes first, so a pinch that has started sets MODE_ZOOM before the
			// gesture detector's scroll sees the same event.
			mScaleDetector.onTouchEvent(event);
			mGestureDetector.onTouchEvent(event);
			// Consumed only once a mode has started; a plain tap returns false.
			consumed = mMode != MODE_NONE;
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Runs after the detectors have seen the up, so taps and double taps are reported
			// before the mode is cleared.
			endGesture();
		}
		return consumed;
	}

	private void endGesture() {
		IWindowListener listener = mWin.getListener();
		if (listener != null && mMode == MODE_TRANSLATE) {
			listener.onTranslateEnd(winIndexOf(mCell));
		} else if (listener != null && mMode == MODE_SLIP) {
			listener.onSlippingEnd(mDirection);
		} else if (listener != null && mMode == MODE_LONG_PRESS) {
			listener.onWindowLongPressEnd(winIndexOf(mCell), mDirection);
		} else if (mMode == MODE_MOVE) {
			// The swap is tried where the dragged cell was dropped, and resetPosition follows in
			// either case.
			mWin.trySwapWindow(mCell);
			mWin.resetPosition();
		}
		mMode = MODE_NONE;
		mCell = null;
		mSelectionReported = false;
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// GestureDetector goes on to scroll, tap and double-tap events only when onDown
			// returns true.
			return true;
		}

		/**
		 * Reports the tapped window also when it was selected already; a tap that changed the
		 * selection was reported by onCurrentSelectChange.
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (!mSelectionReported && mWin.getListener() != null) {
				mWin.getListener().onWindowSelected(winIndexOf(mCell));
			}
			return false;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doMaxResumeCellWin(mCell);
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			int winIndex = winIndexOf(mCell);
			// A long press acts only in PTZ mode and only when no other mode has started, such as
			// a drag that began before the press timed out.
			if (mMode != MODE_NONE || !page().isPTZMode(winIndex)) {
				return;
			}
			mMode = MODE_LONG_PRESS;
			// The direction runs from the cell centre to the press point: in a cell 200 wide and
			// 100 high at the origin, a press at (20, 50) is 80 left of centre and gives Left.
			mDirection = directionOf(e.getX() - (mCell.getLeft() + mCell.getRight()) / 2f,
					e.getY() - (mCell.getTop() + mCell.getBottom()) / 2f);
			mWin.notifyPTZEvent(winIndex, mDirection);
			if (mWin.getListener() != null) {
				mWin.getListener().onWindowLongPressBegin(winIndex, mDirection);
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// A second finger, a running pinch or a held long press leaves the scroll alone.
			if (e2.getPointerCount() > 1 || mMode == MODE_ZOOM || mMode == MODE_LONG_PRESS) {
				return false;
			}
			int winIndex = winIndexOf(mCell);
			IWindowListener listener = mWin.getListener();
			if (mMode == MODE_NONE) {
				// On the first scroll the mode is chosen in this order: cell move, translation of
				// a zoomed picture if the listener agrees, then PTZ slip. Otherwise the scroll is
				// ignored and the next one tries again.
				if (canMoveCell()) {
					mMode = MODE_MOVE;
					// Brought to front so the dragged cell draws over its neighbours.
					mWin.bringChildToFront(mCell);
				} else if (mWin.getScale(winIndex) > 1 && listener != null && listener.onTranslateBegin(winIndex)) {
					mMode = MODE_TRANSLATE;
				} else if (page().isPTZMode(winIndex)) {
					mMode = MODE_SLIP;
					// The slip direction is fixed from the down point to the first scroll and does
					// not change while the finger keeps moving.
					mDirection = directionOf(e2.getX() - mDownX, e2.getY() - mDownY);
					mWin.notifyPTZEvent(winIndex, mDirection);
					if (listener != null) {
						listener.onSlippingBegin(mDirection);
					}
				} else {
					return false;
				}
			}
			if (mMode == MODE_MOVE) {
				// Scroll distances point against the finger's last step, so negating them moves
				// the cell with the finger; the int cast drops fractions of a pixel at each step.
				mCell.offsetLeftAndRight((int) -distanceX);
				mCell.offsetTopAndBottom((int) -distanceY);
				mWin.showMovingFocus(mCell, mWin.getDesSwapCell(mCell));
			} else if (mMode == MODE_TRANSLATE) {
				// The play window and the listener both get the per-step offset, not the total
				// since the down.
				mWin.translate(winIndex, -distanceX, -distanceY);
				listener.onTranslate(winIndex, -distanceX, -distanceY);
			}
			return true;
		}
	}

	/**
	 * In PTZ mode a pinch is one zoom command, in or out, sent at its end. In electronic-zoom mode
	 * it scales the picture, never below its own size.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			int winIndex = winIndexOf(mCell);
			// A pinch starts only on a window in PTZ or electronic-zoom mode, and never over a
			// drag, long press or translation.
			if (mMode != MODE_NONE || !(page().isPTZMode(winIndex) || page().isEPTZMode(winIndex))) {
				return false;
			}
			mMode = MODE_ZOOM;
			// Electronic zoom continues from the current scale; PTZ starts at 1, so at the end the
			// side of 1 tells in from out.
			mZoom = page().isEPTZMode(winIndex) ? mWin.getScale(winIndex) : 1;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			int winIndex = winIndexOf(mCell);
			mZoom *= detector.getScaleFactor();
			if (page().isEPTZMode(winIndex)) {
				mZoom = Math.max(mZoom, 1);
				// Scale is passed in percent, so a zoom of 1.5 is sent as 150; with the clamp, a
				// pinch-in never goes below 100.
				mWin.scale(winIndex, (int) (mZoom * 100));
				mCell.setScaled(mZoom > 1);
			}
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			int winIndex = winIndexOf(mCell);
			if (page().isPTZMode(winIndex)) {
				// A pinch that ends at exactly 1 counts as zoom in.
				IWindowListener.ZoomType type = mZoom >= 1 ? IWindowListener.ZoomType.ZOOM_IN : IWindowListener.ZoomType.ZOOM_OUT;
				mCell.getCellPlayWin().onZoom(type);
				if (mWin.getListener() != null) {
					mWin.getListener().onPTZZoomEnd(winIndex, type);
				}
			}
		}
	}

	/**
	 * Maximises the cell, which becomes the selected window, or restores the grid. The page
	 * handle keeps the maximised state, which the play window's toggle and layout read; the cells
	 * are laid out again on the next layout pass.
	 */
	public void doMaxResumeCellWin(CellWindow win) {
		if (!page().isMaxingCell()) {
			// The selected window is set before the maximised flag, so the page handle names the
			// maximised window as selected.
			page().setSelectWinIndex(winIndexOf(win));
			page().setMaxingCell(true);
			mWin.maxCellWin(win);
		} else {
			page().setMaxingCell(false);
			mWin.resumeCellWin(win);
		}
		// The cell positions are reset later by notifyMaxResume, not here.
		mLayoutPending = true;
		mWin.requestLayout();
	}

	@Override
	public void notifyMaxResume() {
		if (mLayoutPending) {
			mLayoutPending = false;
			mWin.resetPosition();
		}
	}

	@Override
	public void onCurrentSelectChange(int oldPosition, int newPosition) {
		// Marks the gesture so onSingleTapUp does not report this window a second time.
		mSelectionReported = true;
		if (mWin.getListener() != null) {
			mWin.getListener().onWindowSelected(page().getWinIndexByPostion(newPosition));
		}
	}

	/**
	 * Removing every camera reinitialises the cells, so a gesture on them ends.
	 */
	@Override
	public void onEvent(IWindowListener.EventType type, String param1, String param2) {
		if (type == IWindowListener.EventType.Event_Remove_All_Camera) {
			// Clearing the cell makes the rest of a running gesture bypass the detectors until the
			// next down; endGesture then sends no end callback.
			mMode = MODE_NONE;
			mCell = null;
		}
	}

	/**
	 * The page handle moved to another page: the cells take that page's positions.
	 */
	public void onPageChange(int pageIndex) {
		int number = page().getSplitNumber();
		// A page's positions run from pageIndex times the split count up to the next page's start,
		// so page 2 of a 4-split covers 8 up to 12.
		mWin.doResetCellPosition(pageIndex * number, pageIndex * number + number);
		mWin.refreshAllCellWindow();
	}

	private IPlayerEventListener listener() {
		return mWin.getPlayerEventListener();
	}

	private CellWindow cell(int winIndex) {
		IWindow win = mWin.getWindow(winIndex);
		// A window with no cell, or with a cell never initialised, gives null, and the cell
		// updates below are skipped.
		return win != null && ((CellWindow) win).getCellPlayWin() != null ? (CellWindow) win : null;
	}

	@Override
	public boolean onIsPlayAvailable(String url) {
		// With no listener, play is allowed and the URL is used unchanged.
		return listener() == null || listener().onIsPlayAvailable(url);
	}

	@Override
	public String onGetUrl(String url) {
		return listener() == null ? url : listener().onGetUrl(url);
	}

	@Override
	public void onLoginResult(int loginErrorCode, int userId) {
		if (listener() != null) {
			listener().onLoginResult(loginErrorCode, userId);
		}
	}

	@Override
	public void onStreamStartRequest(int winId) {
		if (cell(winId) != null) {
			// The wait indicator appears on the request and is hidden when the stream plays, the
			// network disconnects or a bad file is reported.
			cell(winId).getCellPlayWin().showWaitProgress();
		}
		if (listener() != null) {
			listener().onStreamStartRequest(winId);
		}
	}

	@Override
	public void onStreamPlayed(int winId) {
		if (cell(winId) != null) {
			cell(winId).getCellPlayWin().hideWaitProgress();
		}
		if (listener() != null) {
			listener().onStreamPlayed(winId);
		}
	}

	@Override
	public void onStreamSpeed(int speed, int winId) {
		if (listener() != null) {
			listener().onStreamSpeed(speed, winId);
		}
	}

	@Override
	public void onReceiveData(int winId, int dataSize) {
		if (cell(winId) != null) {
			// Each data packet feeds the cell's stream-speed counter before the listener sees it.
			cell(winId).onReceiveData(dataSize);
		}
		if (listener() != null) {
			listener().onReceiveData(winId, dataSize);
		}
	}

	@Override
	public void onFrameLost(int winId) {
		if (listener() != null) {
			listener().onFrameLost(winId);
		}
	}

	@Override
	public void onNetworkDisconnected(int winId) {
		if (cell(winId) != null) {
			cell(winId).getCellPlayWin().hideWaitProgress();
			cell(winId).getCellPlayWin().showRefreshBtn();
		}
		if (listener() != null) {
			listener().onNetworkDisconnected(winId);
		}
	}

	@Override
	public void onPlayerTime(int winId, Time playTime) {
		if (listener() != null) {
			listener().onPlayerTime(winId, playTime);
		}
	}

	@Override
	public void onFileTime(int winId, Time startTime, Time endTime) {
		if (listener() != null) {
			listener().onFileTime(winId, startTime, endTime);
		}
	}

	@Override
	public void onPlayerResult(int winId, int resultCode, int type) {
		if (listener() != null) {
			listener().onPlayerResult(winId, resultCode, type);
		}
	}

	@Override
	public void onPlayFinished(int winId) {
		if (cell(winId) != null) {
			// A finished playback offers replay, while a disconnect or a bad file offers refresh
			// instead.
			cell(winId).getCellPlayWin().showReplayBtn();
		}
		if (listener() != null) {
			listener().onPlayFinished(winId);
		}
	}

	@Override
	public void onBadFile(int winId) {
		if (cell(winId) != null) {
			cell(winId).getCellPlayWin().hideWaitProgress();
			cell(winId).getCellPlayWin().showRefreshBtn();
		}
		if (listener() != null) {
			listener().onBadFile(winId);
		}
	}

	@Override
	public void notifyStop(int errCode) {
		if (listener() != null) {
			listener().notifyStop(errCode);
		}
	}

	@Override
	public void onResolutionChanged(int width, int height, int winId) {
		if (listener() != null) {
			listener().onResolutionChanged(width, height, winId);
		}
	}

	@Override
	public void onRecordStop(int recordType, int winId) {
		if (listener() != null) {
			listener().onRecordStop(recordType, winId);
		}
	}
}
