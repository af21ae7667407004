package com.mm.uc;

import android.view.SurfaceView;

/**
 * One window of the play-window grid.
 */
public interface IWindow {

	public SurfaceView getDisplayView();

}
