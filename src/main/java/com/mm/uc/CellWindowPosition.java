package com.mm.uc;

import android.graphics.Rect;

/**
 * Cell rects for a split count. 1, 4, 9 and 16 cells are square grids; 6 cells are a 3 x 3 grid
 * whose first cell spans 2 x 2.
 */
public class CellWindowPosition {

	private int mCellCount;

	public CellWindowPosition(int cellCount) {
		mCellCount = cellCount;
	}

	/**
	 * A slot outside the split, such as -1, gets an empty rect.
	 */
	public Rect getCellWindowRect(int slot, Rect whole) {
		if (slot < 0 || slot >= mCellCount) {
			return new Rect();
		}
		int cols = mCellCount == 6 ? 3 : (int) Math.sqrt(mCellCount);
		int w = whole.width() / cols;
		int h = whole.height() / cols;
		int col = slot % cols, row = slot / cols, span = 1;
		if (mCellCount == 6) {
			// Slot 0 is the large cell; slots 1-2 run down the right column, 3-5 along the bottom.
			int[][] cells = {{0, 0}, {2, 0}, {2, 1}, {0, 2}, {1, 2}, {2, 2}};
			col = cells[slot][0];
			row = cells[slot][1];
			span = slot == 0 ? 2 : 1;
		}
		int left = whole.left + col * w, top = whole.top + row * h;
		return new Rect(left, top, left + span * w, top + span * h);
	}

}
