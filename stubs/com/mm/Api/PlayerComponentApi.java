package com.mm.Api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.uc.IPlayerEventListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native player that decodes and renders the video of each window. It decodes
 * and renders nothing: it keeps each window's camera JSON and its play, sound and record state,
 * writes empty snapshot and record files, and reports the player events on the main looper. A
 * camera stays played until it is stopped. A recorded one (file, playback, cloud) keeps a clock in
 * seconds: from the from/to that end its URL (.../&lt;from&gt;/&lt;to&gt;[/encrypt|.m3u8]), else from
 * 0 with no end; a cloud camera starts its start time past from. It reports that clock when it
 * starts and after a seek, and play finished when a seek reaches its end. Calls return 1 for
 * success.
 */
public class PlayerComponentApi
{
	public static final int STATUS_PLAYING = 0;
	public static final int STATUS_STOPPED = 1;
	public static final int STATUS_PAUSED = 2;

	private static final Pattern CLOCK = Pattern.compile("/(\\d+)/(\\d+)(/encrypt|\\.m3u8)?$");

	private static class Window
	{
		String camera;
		String brother;
		int status = STATUS_STOPPED;
		boolean streamPlayed;
		boolean audio;
		boolean recording;
		int streamType;
		long begin;
		long end = -1;
		long time;
		float speed = 1;
		float scale = 1;
		float translateX;
		float translateY;
	}

	private final Map<Integer, Window> mWindows = new TreeMap<>();
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private IPlayerEventListener mListener;
	private WindowControlApi mPage;

	public void setWindowListener(IPlayerEventListener listener)
	{
		mListener = listener;
	}

	public void setPageHandle(WindowControlApi page)
	{
		mPage = page;
	}

	private Window window(int winIndex)
	{
		Window w = mWindows.get(winIndex);
		if (w == null)
		{
			w = new Window();
			mWindows.put(winIndex, w);
		}
		return w;
	}

	private boolean isPlaying(int winIndex)
	{
		return isCameraExist(winIndex) && window(winIndex).status != STATUS_STOPPED;
	}

	private void post(Runnable event)
	{
		mMainHandler.post(event);
	}

	public void addCamera(int winIndex, String json)
	{
		window(winIndex).camera = json;
	}

	public boolean addBrotherCamera(int winIndex, int brotherWinIndex, String json)
	{
		if (!isCameraExist(winIndex))
			return false;
		window(winIndex).brother = json;
		return true;
	}

	public String getCamera(int winIndex)
	{
		return mWindows.containsKey(winIndex) ? mWindows.get(winIndex).camera : null;
	}

	public String getBrotherCamera(int winIndex)
	{
		return mWindows.containsKey(winIndex) ? mWindows.get(winIndex).brother : null;
	}

	public String getAllCameraIndex()
	{
		StringBuilder indexs = new StringBuilder();
		for (Map.Entry<Integer, Window> e : mWindows.entrySet())
		{
			if (e.getValue().camera != null)
				indexs.append(indexs.length() == 0 ? "" : ",").append(e.getKey());
		}
		return "{\"indexs\":[" + indexs + "]}";
	}

	public void removeCamera(int winIndex)
	{
		stop(winIndex);
		mWindows.remove(winIndex);
	}

	public void removeBrotherCamera(int winIndex)
	{
		if (mWindows.containsKey(winIndex))
			mWindows.get(winIndex).brother = null;
	}

	public void clearCameras()
	{
		mWindows.clear();
	}

	public boolean isCameraExist(int winIndex)
	{
		return getCamera(winIndex) != null;
	}

	public boolean isCameraMapEmpty()
	{
		return getAllCameraIndex().equals("{\"indexs\":[]}");
	}

	/**
	 * Starts the window's camera and reports: stream start request, stream played, then for a
	 * recorded camera the result (2, 5) for playback begun, the file's times for a file and the play
	 * time, and play finished when that is already its end. A file that is missing is reported as a
	 * bad file instead.
	 */
	public int play(final int winIndex)
	{
		if (!isCameraExist(winIndex))
			return 0;
		final Window w = window(winIndex);
		final JsonObject camera = JsonParser.parseString(w.camera).getAsJsonObject();
		final String className = camera.has("className") ? camera.get("className").getAsString() : "";
		final boolean live = className.equals("RTSPCamera") && !camera.get("isPlayBack").getAsBoolean();
		Matcher clock = CLOCK.matcher(camera.has("rtspURL") ? camera.get("rtspURL").getAsString()
				: camera.has("m3uUrl") ? camera.get("m3uUrl").getAsString() : "");
		boolean timed = clock.find();
		w.begin = timed ? Long.parseLong(clock.group(1)) : 0;
		w.end = timed ? Long.parseLong(clock.group(2)) : -1;
		w.time = w.begin + (camera.has("startTime") ? camera.get("startTime").getAsLong() : 0);
		final long time = w.time;
		w.status = STATUS_PLAYING;
		post(new Runnable() {
			@Override
			public void run()
			{
				if (mListener == null || w.status == STATUS_STOPPED)
					return;
				mListener.onStreamStartRequest(winIndex);
				if (className.equals("FileCamera") && !new File(camera.get("filePath").getAsString()).isFile())
				{
					w.status = STATUS_STOPPED;
					mListener.onBadFile(winIndex);
					return;
				}
				w.streamPlayed = true;
				mListener.onStreamPlayed(winIndex);
				if (live)
					return;
				mListener.onPlayerResult(winIndex, 2, 5);
				if (className.equals("FileCamera"))
					mListener.onFileTime(winIndex, new Time(w.begin), new Time(Math.max(w.begin, w.end)));
				reportTime(winIndex, w, time);
			}
		});
		return 1;
	}

	public void playAsync(int winIndex)
	{
		play(winIndex);
	}

	public int pause(int winIndex)
	{
		if (!isPlaying(winIndex))
			return 0;
		window(winIndex).status = STATUS_PAUSED;
		return 1;
	}

	public void pauseAsync(int winIndex)
	{
		pause(winIndex);
	}

	public int resume(int winIndex)
	{
		if (!isPlaying(winIndex))
			return 0;
		window(winIndex).status = STATUS_PLAYING;
		return 1;
	}

	public void resumeAsync(int winIndex)
	{
		resume(winIndex);
	}

	public int stop(int winIndex)
	{
		if (!isCameraExist(winIndex))
			return 0;
		Window w = window(winIndex);
		w.status = STATUS_STOPPED;
		w.streamPlayed = false;
		w.audio = false;
		w.recording = false;
		return 1;
	}

	public void stopAsync(int winIndex)
	{
		stop(winIndex);
	}

	public int playAudio(int winIndex)
	{
		if (!isPlaying(winIndex))
			return 0;
		window(winIndex).audio = true;
		return 1;
	}

	public int stopAudio(int winIndex)
	{
		if (!isCameraExist(winIndex))
			return 0;
		window(winIndex).audio = false;
		return 1;
	}

	public void closeAllAudio()
	{
		for (Window w : mWindows.values())
			w.audio = false;
	}

	/**
	 * Writes an empty picture file at the path: there is no decoded frame to put in it.
	 */
	public int snapShot(int winIndex, String path)
	{
		return isPlaying(winIndex) && createFile(path) ? 1 : 0;
	}

	/**
	 * Writes an empty record file at the path and marks the window recording.
	 */
	public int startRecord(int winIndex, String path, int recordType)
	{
		if (!isPlaying(winIndex) || !createFile(path))
			return 0;
		window(winIndex).recording = true;
		return 1;
	}

	public int stopRecord(int winIndex)
	{
		if (!isRecording(winIndex))
			return 0;
		window(winIndex).recording = false;
		return 1;
	}

	private static boolean createFile(String path)
	{
		try
		{
			File file = new File(path);
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			return file.isFile() || file.createNewFile();
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Saves the camera's recording as an empty file at the path given.
	 */
	public int startDownload(String json, int fileType, String path, int downloadType)
	{
		return json != null && createFile(path) ? 1 : 0;
	}

	public int stopDownload(String json, int downloadType)
	{
		return 1;
	}

	public int playNextFrame(int winIndex)
	{
		return pause(winIndex);
	}

	public int playContinuousFrame(int winIndex)
	{
		return resume(winIndex);
	}

	/**
	 * Moves the clock to seconds past its start (a file's clock starts at 0) and reports it.
	 */
	public int seek(final int winIndex, final long seconds)
	{
		if (!isCameraExist(winIndex))
			return 0;
		final Window w = window(winIndex);
		final long time = w.begin + seconds;
		w.time = time;
		post(new Runnable() {
			@Override
			public void run()
			{
				if (mListener != null && w.status != STATUS_STOPPED)
					reportTime(winIndex, w, time);
			}
		});
		return 1;
	}

	/**
	 * Reports the clock, and play finished when it is at or past the camera's end.
	 */
	private void reportTime(int winIndex, Window w, long time)
	{
		mListener.onPlayerTime(winIndex, new Time(time));
		if (w.end >= 0 && time >= w.end)
		{
			w.status = STATUS_STOPPED;
			mListener.onPlayFinished(winIndex);
		}
	}

	public void seekAsync(int winIndex, long seconds)
	{
		seek(winIndex, seconds);
	}

	/**
	 * The windows with a camera on the page handle's current page; only the selected one while a
	 * cell is maximised.
	 */
	private List<Integer> currentPageWindows()
	{
		List<Integer> windows = new ArrayList<>();
		if (mPage == null)
			return windows;
		int number = mPage.getSplitNumber();
		int begin = mPage.getCurrentPageIndex() * number;
		for (int position = begin; position < begin + number; position++)
		{
			int winIndex = mPage.getWinIndexByPostion(position);
			if (isCameraExist(winIndex) && (!mPage.isMaxingCell() || winIndex == mPage.getSelectWinIndex()))
				windows.add(winIndex);
		}
		return windows;
	}

	public void playCurPageAsync()
	{
		for (int winIndex : currentPageWindows())
			play(winIndex);
	}

	public void pauseCurPageAsync()
	{
		for (int winIndex : currentPageWindows())
			pause(winIndex);
	}

	public void resumeCurPageAsync()
	{
		for (int winIndex : currentPageWindows())
			resume(winIndex);
	}

	public void stopCurPageAsync()
	{
		for (int winIndex : currentPageWindows())
			stop(winIndex);
	}

	public int getPlayerStatus(int winIndex)
	{
		return isCameraExist(winIndex) ? window(winIndex).status : STATUS_STOPPED;
	}

	public boolean isRecording(int winIndex)
	{
		return mWindows.containsKey(winIndex) && mWindows.get(winIndex).recording;
	}

	public boolean isStreamPlayed(int winIndex)
	{
		return mWindows.containsKey(winIndex) && mWindows.get(winIndex).streamPlayed;
	}

	public int getStreamType(int winIndex)
	{
		return window(winIndex).streamType;
	}

	public void setStreamType(int winIndex, int type)
	{
		window(winIndex).streamType = type;
	}

	public long getCurTime(int winIndex)
	{
		return window(winIndex).time;
	}

	public float getPlaySpeed(int winIndex)
	{
		return window(winIndex).speed;
	}

	public void setPlaySpeed(int winIndex, float speed)
	{
		window(winIndex).speed = speed;
	}

	/**
	 * Sets the zoom in percent, so 200 shows the picture twice as large.
	 */
	public void scale(int winIndex, int scale)
	{
		window(winIndex).scale = scale / 100f;
	}

	public float getScale(int winIndex)
	{
		return window(winIndex).scale;
	}

	/**
	 * Moves the zoomed picture by (x, y) pixels.
	 */
	public void translate(int winIndex, float x, float y)
	{
		window(winIndex).translateX += x;
		window(winIndex).translateY += y;
	}

	public float getTranslateX(int winIndex)
	{
		return window(winIndex).translateX;
	}

	public float getTranslateY(int winIndex)
	{
		return window(winIndex).translateY;
	}

	public void setIdentity(int winIndex)
	{
		Window w = window(winIndex);
		w.scale = 1;
		w.translateX = 0;
		w.translateY = 0;
	}

	/**
	 * Renders no fish-eye view, so it accepts none.
	 */
	public boolean enableFishEye(int winIndex)
	{
		return false;
	}

	public void disableFishEye(int winIndex)
	{
	}

	public void addStrategy(int type, int buttonType, int style)
	{
	}

	public void cleanStrategy()
	{
	}

	public void setNetworkParameter(int netType)
	{
	}

	public boolean switchPlayer(int winIndex, boolean enable)
	{
		return isCameraExist(winIndex);
	}

	/**
	 * The stand-in's play handle is the window index.
	 */
	public int getWinIndexByPlayHandle(long playHandle)
	{
		return isCameraExist((int) playHandle) ? (int) playHandle : -1;
	}

	/**
	 * Renders nothing, so the surface is not kept.
	 */
	public void onSurfaceViewChange(int winIndex, Object surface, int width, int height)
	{
	}

	public void uninit()
	{
		mMainHandler.removeCallbacksAndMessages(null);
		mWindows.clear();
	}

	public void destroyObject()
	{
		mListener = null;
		mPage = null;
	}
}
