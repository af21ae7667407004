package com.mm.uc;

import com.mm.Api.Time;

/**
 * Player events, passed on by the EventManager on the main thread. Every event names the window
 * index it belongs to.
 */
public interface IPlayerEventListener {

	public boolean onIsPlayAvailable(String url);

	public String onGetUrl(String url);

	public void onLoginResult(int loginErrorCode, int userId);

	public void onStreamStartRequest(int winId);

	public void onStreamPlayed(int winId);

	public void onStreamSpeed(int speed, int winId);

	public void onReceiveData(int winId, int dataSize);

	public void onFrameLost(int winId);

	public void onNetworkDisconnected(int winId);

	public void onPlayerTime(int winId, Time playTime);

	public void onFileTime(int winId, Time startTime, Time endTime);

	public void onPlayerResult(int winId, int resultCode, int type);

	public void onPlayFinished(int winId);

	public void onBadFile(int winId);

	public void notifyStop(int errCode);

	public void onResolutionChanged(int width, int height, int winId);

	public void onRecordStop(int recordType, int winId);
}
