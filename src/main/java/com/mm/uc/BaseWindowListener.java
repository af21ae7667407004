/*
 * Lets a listener override only the window callbacks it needs; every method here does nothing, and
 * each boolean callback returns false.
 */
package com.mm.uc;

/**
 * Adapter with empty defaults for every IWindowListener callback; translating is off unless a
 * subclass allows it.
 */
public class BaseWindowListener implements IWindowListener {

	@Override
	public void onWindowSelected(int winIndex) {

	}

	@Override
	public void onControlClick(int winIndex, ControlType type) {

	}

	@Override
	public void onSlippingBegin(Direction direction) {

	}

	@Override
	public void onSlippingEnd(Direction direction) {

	}

	@Override
	public boolean onWindowLongPressBegin(int winIndex, Direction direction) {
		return false;
	}

	@Override
	public boolean onWindowLongPressEnd(int winIndex, Direction direction) {
		return false;
	}

	@Override
	public void onPTZZoomEnd(int winIndex, ZoomType type) {

	}

	/**
	 * Returning false keeps the event manager out of translate mode, so a drag on a zoomed picture
	 * falls through to the PTZ slip or is ignored.
	 */
	@Override
	public boolean onTranslateBegin(int winIndex) {
		return false;
	}

	@Override
	public void onTranslate(int winIndex, float x, float y) {

	}

	@Override
	public boolean onTranslateEnd(int winIndex) {
		return false;
	}
}
