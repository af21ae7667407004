/*
 * A do-nothing IPlayerEventListener that subclasses can extend, overriding only the callbacks they
 * need. Every notification method has an empty body. The two methods that return a value give a
 * fixed answer.
 */
package com.mm.uc;

import com.mm.Api.Time;

public class BasePlayerEventListener implements IPlayerEventListener {

	@Override
	public boolean onIsPlayAvailable(String url) {
		// Answers true for every url, including null, because the argument is never read.
		return true;
	}

	@Override
	public void onPlayFinished(int winId) {

	}

	@Override
	public void onLoginResult(int loginErrorCode, int userId) {

	}

	@Override
	public String onGetUrl(String url) {
		// Returns the same constant text whatever url is passed in; a subclass must override this
		// to produce a real address.
		return "not impl";
	}

	@Override
	public void onStreamStartRequest(int winId) {

	}

	@Override
	public void onStreamSpeed(int speed, int winId) {

	}

	@Override
	public void onResolutionChanged(int width, int height, int winId) {

	}

	@Override
	public void onPlayerTime(int winId, Time playTime) {

	}

	@Override
	public void onFileTime(int winId, Time startTime, Time endTime) {

	}

	@Override
	public void onPlayerResult(int winId, int resultCode, int type) {

	}

	@Override
	public void onBadFile(int winId) {

	}

	@Override
	public void onRecordStop(int recordType, int winId) {

	}

	@Override
	public void onStreamPlayed(int winId) {

	}

	@Override
	public void onFrameLost(int winId) {

	}

	@Override
	public void onReceiveData(int winId, int dataSize) {

	}

	@Override
	public void notifyStop(int errCode) {

	}

	@Override
	public void onNetworkDisconnected(int winId) {

	}
}
