/*
 * Declares the calls a play-window grid component offers: cameras per window, playback, audio,
 * recording, snapshots, picture scale and translation, toolbar content, split layout and paging.
 * Most calls take a window index, and getWinIndex and getWinPosition convert between that index
 * and a grid position. Playback calls come in pairs: one returns an int code, and an Async twin
 * returns nothing. Page-wide Async variants take no index at all.
 */
package com.mm.uc;

import com.mm.Api.Camera;
import com.mm.Api.Time;

import java.util.Map;

/**
 * The play-window component's public calls. Every winIndex is a window index, which the page
 * handle maps to a position in the grid.
 */
public interface IWindowComponent {

	/**
	 * Returns a boolean, unlike addCamera, so the caller gets an outcome for pairing a second
	 * camera with a window.
	 */
	public boolean addBrotherCamera(int winIndex, int brotherWinIndex, Camera otherCam);

	public void addCamera(int winIndex, Camera otherCam);

	/**
	 * addFlag and getFlag keep untyped Object values under an int type, so callers must cast what
	 * getFlag returns.
	 */
	public boolean addFlag(int type, Object flag, Object obj);

	public void addStrategy(int type, int buttonType, int style);

	public void cleanStrategy();

	public void cleanToolbarText(int winIndex);

	public void clearCameras();

	public void clearCellWindow();

	public void closeAllAudio();

	public void disableEZoom(int winIndex);

	public void disablePTZ(int winIndex);

	public void enableEZoom(int winIndex);

	public void enablePTZ(int winIndex);

	public Map<Integer, Camera> getAllCameras();

	public Camera getBrotherCamera(int winIndex);

	public Camera getCamera(int winIndex);

	public long getCurTime(int winIndex);

	public int getCurrentPage();

	public Object getFlag(int type, Object o);

	public int getPageCellNumber();

	public int getPageCount();

	public float getPlaySpeed(int winIndex);

	public int getPlayerStatus(int winIndex);

	public float getScale(int winIndex);

	public int getSelectedWindowIndex();

	public int getSplitNumber();

	public float getTranslateX(int winIndex);

	public float getTranslateY(int winIndex);

	public int getUIControlMode(int winIndex);

	/**
	 * getWinIndex and getWinPosition convert in opposite directions, so a position taken from the
	 * grid must be turned into an index before it is passed to the winIndex calls.
	 */
	public int getWinIndex(int position);

	public int getWinPosition(int winIndex);

	public IWindow getWindow(int winIndex);

	public void hidePlayRender(int winIndex);

	public void init(int splitMode, int splitNumber, int defaultIndex);

	public void insertCellWindow(int winIndex);

	public boolean isRecording(int winIndex);

	public boolean isStreamPlayed(int winIndex);

	public boolean isWindowMaximized();

	public void maximizeWindow(int winIndex);

	public void notifyPTZEvent(int winIndex, IWindowListener.Direction di);

	/**
	 * pause, play, resume, seek and stop return an int code, but their Async twins return void, so
	 * their outcome does not reach the caller through this interface.
	 */
	public int pause(int winIndex);

	public void pauseAsync(int winIndex);

	public void pauseCurPageAsync();

	public int play(int winIndex);

	public void playAsync(int winIndex);

	public int playAudio(int winIndex);

	public void playCurPageAsync();

	public void removeBrotherCamera(int winIndex);

	public void removeCamera(int winIndex);

	public void removeCellWindow(int winIndex);

	public int resume(int winIndex);

	public void resumeAsync(int winIndex);

	public void resumeCurPageAsync();

	public void resumeWindow(int winIndex);

	public void scale(int winIndex, int scale);

	public int seek(int winIndex, Time time);

	public void seekAsync(int winIndex, Time time);

	public void setCameras(Map<Integer, Camera> cameras);

	public boolean setCellSelected(int winIndex);

	public void setFreezeMode(boolean flag);

	public void setIdentity(int winIndex);

	public void setNetworkParameter(int netType);

	public void setPlaySpeed(int winIndex, float speed);

	public boolean setSplitMode(int mode);

	public void setToolbarImage(String key, int resId);

	public void setToolbarImageVisible(int winIndex, int i, int visible);

	public void setToolbarText(int winIndex, String text);

	public void setUIControlMode(int winIndex, int mode);

	/**
	 * The listener given here receives the window gesture callbacks, each with the window index
	 * involved.
	 */
	public void setWindowListener(IWindowListener listener);

	public void showPlayRender(int winIndex);

	public void showToolbarImage(int winIndex, int i, String picUrl);

	public int snapShot(int winIndex, String filename);

	public int startRecord(int winIndex, String filename, int recordType);

	/**
	 * Starting and stopping a button flash both take a FlashMode, Slow or Fast, and both return a
	 * boolean.
	 */
	public boolean startToolbarBtnFlash(int winIndex, int buttonIndex, FlashMode mode);

	public int stop(int winIndex);

	public void stopAsync(int winIndex);

	public int stopAudio(int winIndex);

	public void stopCurPageAsync();

	public int stopRecord(int winIndex);

	public boolean stopToolbarBtnFlash(int winIndex, int index, FlashMode mode);

	public boolean switchPlayer(int winIndex, boolean enable);

	public void switchToPage(int winIndex);

	public void translate(int winIndex, float tx, float ty);
}
