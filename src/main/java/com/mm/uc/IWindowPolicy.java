package com.mm.uc;

/**
 * Decides when a dragged cell swaps places with another cell.
 */
public interface IWindowPolicy {

	public void initWindowPolicy(PlayWindow window);

	/**
	 * True when the dragged src cell should swap with the candidate cell.
	 */
	public boolean isWindowSwapEventHappen(CellWindow candidate, CellWindow src);

	public boolean isShowSwapWindowColor();

}
