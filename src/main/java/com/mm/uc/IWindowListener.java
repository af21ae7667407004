package com.mm.uc;

/**
 * Window gesture callbacks, fired by the EventManager with the window index the gesture fell on.
 */
public interface IWindowListener {

	public enum Direction {
		Up, Down, Left, Right, Left_up, Left_down, Right_up, Right_down
	}

	public enum ZoomType {
		ZOOM_IN, ZOOM_OUT
	}

	/**
	 * The three control kinds used with IWindowListener.
	 */
	public enum ControlType {
		Control_Open, Control_Reflash, Control_Replay
	}

	public enum EventType {
		Event_Remove_All_Camera
	}

	/**
	 * A single tap on a window, also when it was already selected.
	 */
	public void onWindowSelected(int winIndex);

	public void onControlClick(int winIndex, ControlType type);

	public void onSlippingBegin(Direction direction);

	public void onSlippingEnd(Direction direction);

	public boolean onWindowLongPressBegin(int winIndex, Direction direction);

	public boolean onWindowLongPressEnd(int winIndex, Direction direction);

	public void onPTZZoomEnd(int winIndex, ZoomType type);

	/**
	 * Returns true to let a drag on a scaled window translate the picture.
	 */
	public boolean onTranslateBegin(int winIndex);

	public void onTranslate(int winIndex, float x, float y);

	public boolean onTranslateEnd(int winIndex);
}
