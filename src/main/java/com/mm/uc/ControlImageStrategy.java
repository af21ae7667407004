package com.mm.uc;

/**
 * Chooses which images a strategy applies to: 0 the control buttons, 1 the surface, 2 the
 * toolbar buttons.
 */
public class ControlImageStrategy {

	private int mStategyType;

	public ControlImageStrategy(int stategyType) {
		mStategyType = stategyType;
	}

	public int getStategyType() {
		return mStategyType;
	}

}
