package com.mm.uc;

/**
 * Chooses which images a strategy applies to: 0 the control buttons, 1 the surface, 2 the
 * toolbar buttons.
 */
public class ControlImageStrategy {

	private int mStrategyType;

	public ControlImageStrategy(int strategyType) {
		mStrategyType = strategyType;
	}

	public int getStrategyType() {
		return mStrategyType;
	}

}
