package com.mm.Api;

import com.mm.uc.EventManager;

import java.util.Arrays;

/**
 * The page model of the play window: the split count, the current page, the selected window,
 * the maximised state and which window sits at which grid position. Positions run across pages,
 * so with 4 cells a page, page 1 holds positions 4 to 7. Per-window flags are kept by window
 * index.
 */
public class WindowControlApi
{
	public static final int WINDOW_NUMBER = 16;

	private EventManager mEventManager;
	private int mSplitNumber;
	private int mPageIndex;
	private int mSelectWinIndex;
	private boolean mMaxingCell;
	private boolean mMoveMode;
	private boolean mFreezeMode;
	private int[] mWinIndexOfPosition = new int[WINDOW_NUMBER];
	private boolean[] mHasCamera = new boolean[WINDOW_NUMBER];
	private boolean[] mPTZMode = new boolean[WINDOW_NUMBER];
	private boolean[] mEPTZMode = new boolean[WINDOW_NUMBER];
	private boolean[] mFishEyeMode = new boolean[WINDOW_NUMBER];
	private boolean[] mPlaying = new boolean[WINDOW_NUMBER];
	private int[] mUIControlMode = new int[WINDOW_NUMBER];
	private String[] mToolbarText = new String[WINDOW_NUMBER];

	public WindowControlApi(EventManager eventManager)
	{
		mEventManager = eventManager;
		for (int i = 0; i < WINDOW_NUMBER; i++)
			mWinIndexOfPosition[i] = i;
	}

	/**
	 * The handle the player shares, so it maps windows to positions as the cells do.
	 */
	public WindowControlApi getPageHandle()
	{
		return this;
	}

	public boolean isMaxingCell()
	{
		return mMaxingCell;
	}

	public void setMaxingCell(boolean maxing)
	{
		mMaxingCell = maxing;
	}

	public int getSplitNumber()
	{
		return mSplitNumber;
	}

	public int getSelectWinIndex()
	{
		return mSelectWinIndex;
	}

	public void setSelectWinIndex(int winIndex)
	{
		mSelectWinIndex = winIndex;
	}

	/**
	 * Returns -1 for a window index that has no position.
	 */
	public int getPositionByWinIndex(int winIndex)
	{
		for (int i = 0; i < WINDOW_NUMBER; i++)
		{
			if (mWinIndexOfPosition[i] == winIndex)
				return i;
		}
		return -1;
	}

	public int getWinIndexByPostion(int position)
	{
		return position >= 0 && position < WINDOW_NUMBER ? mWinIndexOfPosition[position] : -1;
	}

	public void setToolbarText(int winIndex, String text)
	{
		if (isWindow(winIndex))
			mToolbarText[winIndex] = text;
	}

	public String getToolbarText(int winIndex)
	{
		return isWindow(winIndex) ? mToolbarText[winIndex] : null;
	}

	public void clearCamera()
	{
		Arrays.fill(mHasCamera, false);
	}

	public void addCamera(int winIndex)
	{
		if (isWindow(winIndex))
			mHasCamera[winIndex] = true;
	}

	public void removeCamera(int winIndex)
	{
		if (isWindow(winIndex))
			mHasCamera[winIndex] = false;
	}

	public boolean isCellEmpty(int position)
	{
		int winIndex = getWinIndexByPostion(position);
		return !isWindow(winIndex) || !mHasCamera[winIndex];
	}

	public void setPTZMode(int winIndex, boolean enable)
	{
		if (isWindow(winIndex))
			mPTZMode[winIndex] = enable;
	}

	public boolean isPTZMode(int winIndex)
	{
		return isWindow(winIndex) && mPTZMode[winIndex];
	}

	public void setEPTZMode(int winIndex, boolean enable)
	{
		if (isWindow(winIndex))
			mEPTZMode[winIndex] = enable;
	}

	public boolean isEPTZMode(int winIndex)
	{
		return isWindow(winIndex) && mEPTZMode[winIndex];
	}

	public void setFishEyeMode(int winIndex, boolean enable)
	{
		if (isWindow(winIndex))
			mFishEyeMode[winIndex] = enable;
	}

	public int getUIControlMode(int winIndex)
	{
		return isWindow(winIndex) ? mUIControlMode[winIndex] : 0;
	}

	public void setUIControlMode(int winIndex, int mode)
	{
		if (isWindow(winIndex))
			mUIControlMode[winIndex] = mode;
	}

	public void setPlayingFlag(int winIndex, boolean playing)
	{
		if (isWindow(winIndex))
			mPlaying[winIndex] = playing;
	}

	public void setMoveMode(boolean moveMode)
	{
		mMoveMode = moveMode;
	}

	public boolean isMoveMode()
	{
		return mMoveMode;
	}

	/**
	 * A frozen layout keeps every window at its position: cells are not dragged or swapped.
	 */
	public void setFreezeMode(boolean freezeMode)
	{
		mFreezeMode = freezeMode;
	}

	public boolean isFreezeMode()
	{
		return mFreezeMode;
	}

	/**
	 * Accepts the split counts the grid can lay out: 1, 4, 6, 9 and 16. The new count applies at
	 * once, the maximised state ends, and the page becomes the one holding the selected window.
	 */
	public boolean onPreSetSplitWindow(int splitNumber)
	{
		if (splitNumber != 1 && splitNumber != 4 && splitNumber != 6 && splitNumber != 9 && splitNumber != 16)
			return false;
		mSplitNumber = splitNumber;
		mMaxingCell = false;
		mPageIndex = Math.max(getPositionByWinIndex(mSelectWinIndex), 0) / splitNumber;
		return true;
	}

	public boolean onAfterSetSplitWindow(int splitNumber)
	{
		return mSplitNumber == splitNumber;
	}

	public int getCurrentPageIndex()
	{
		return mPageIndex;
	}

	public int getTotalPageNumber()
	{
		return mSplitNumber == 0 ? 0 : (WINDOW_NUMBER + mSplitNumber - 1) / mSplitNumber;
	}

	public int getPageIndexByWinIndex(int winIndex)
	{
		return Math.max(getPositionByWinIndex(winIndex), 0) / mSplitNumber;
	}

	/**
	 * Moves to another page and has the event manager put that page's positions on the cells.
	 */
	public void switchPage(int pageIndex)
	{
		if (pageIndex < 0 || pageIndex >= getTotalPageNumber() || pageIndex == mPageIndex)
			return;
		mPageIndex = pageIndex;
		mEventManager.onPageChange(pageIndex);
	}

	public void doSwapCell(int srcPosition, int desPosition)
	{
		int winIndex = mWinIndexOfPosition[srcPosition];
		mWinIndexOfPosition[srcPosition] = mWinIndexOfPosition[desPosition];
		mWinIndexOfPosition[desPosition] = winIndex;
	}

	public void destroy()
	{
		mEventManager = null;
	}

	private boolean isWindow(int winIndex)
	{
		return winIndex >= 0 && winIndex < WINDOW_NUMBER;
	}
}
