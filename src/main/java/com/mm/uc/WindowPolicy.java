package com.mm.uc;

import android.graphics.Rect;

/**
 * Default policy: a dragged cell swaps with the cell its centre is dropped on, and the swapped
 * cell is shown selected.
 */
public class WindowPolicy implements IWindowPolicy {

	PlayWindow mWindow;

	@Override
	public void initWindowPolicy(PlayWindow window) {
		mWindow = window;
	}

	@Override
	public boolean isWindowSwapEventHappen(CellWindow candidate, CellWindow src) {
		Rect rect = new Rect();
		candidate.getHitRect(rect);
		return rect.contains((src.getLeft() + src.getRight()) / 2, (src.getTop() + src.getBottom()) / 2);
	}

	@Override
	public boolean isShowSwapWindowColor() {
		return true;
	}

}
