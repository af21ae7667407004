package com.mm.uc;

/**
 * How fast a toolbar button blinks while it shines.
 */
public enum FlashMode {
	Slow, Fast
}
