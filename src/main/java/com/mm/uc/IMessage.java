package com.mm.uc;

import android.view.MotionEvent;

/**
 * What the play window and its cells report to the event manager.
 */
public interface IMessage {

	/**
	 * Returns true when the gesture is consumed, so the cells do not receive the event.
	 */
	public boolean dispatchTouchEvent(MotionEvent event);

	public void onEvent(IWindowListener.EventType type, String param1, String param2);

	public void onCurrentSelectChange(int oldPosition, int newPosition);

	/**
	 * Called on every layout pass of the play window.
	 */
	public void notifyMaxResume();

}
