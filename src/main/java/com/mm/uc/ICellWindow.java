/*
 * Callbacks a cell window gets from gesture handling: moving, translating, zooming, fisheye,
 * fling, long and double clicks, and touch down. The isEnable and isScaled queries report which of
 * these modes apply.
 */
package com.mm.uc;

import android.view.MotionEvent;

public interface ICellWindow {

	/**
	 * Directions are given as IWindowListener.Direction values.
	 */
	public boolean onCellMoveEnd(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY,
			IWindowListener.Direction flingdirection, boolean isFling);

	public boolean onCellMoving(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY,
			IWindowListener.Direction translatedirection);

	public boolean isScaled();

	public boolean onCellMoveDown(MotionEvent e);

	public boolean onTranslateBegin();

	public boolean onTranslate(float x, float y);

	public boolean onTranslateEnd(IWindowListener.Direction direction);

	public void onZoomBegin();

	public void onLongClick(float x, float y);

	public boolean onFishEyeBegin(float x, float y);

	public void onFishEyeDoing(float x, float y);

	public boolean onFishEyeEnd();

	public void onDoubleClick();

	public void onDoingZoom(float distance);

	public void onZoomEnd(int draw);

	public boolean onFlingBegin(IWindowListener.Direction direction);

	public boolean onFlinging(IWindowListener.Direction direction);

	public boolean onFlingEnd(IWindowListener.Direction direction);

	public boolean isEnablePTZ();

	public boolean isEnableFishEye();

	public boolean isEnableEPTZ();

}
