/*
 * Describes an RTSP source by its URL, whether it is live or playback, and its encryption
 * settings, and serialises itself to JSON with Gson as FileCamera does.
 */
package com.mm.Api;

import com.google.gson.Gson;

/**
 * Describes an RTSP source, live or playback, whose stream may be encrypted with psk.
 */
public class RTSPCamera extends Camera
{
	private String rtspURL;
	private boolean isEncrypt;
	private boolean isPlayBack;
	/**
	 * Key of an encrypted stream; it has no getter and goes out with the JSON.
	 */
	private String psk;

	public RTSPCamera()
	{
		className = "RTSPCamera";
	}

	public String getRtspURL()
	{
		return rtspURL;
	}

	public boolean isPlayBack()
	{
		return isPlayBack;
	}

	public void setRtspURL(String rtspURL)
	{
		this.rtspURL = rtspURL;
	}

	public void setEncrypt(boolean isEncrypt)
	{
		this.isEncrypt = isEncrypt;
	}

	public void setPlayBack(boolean isPlayBack)
	{
		this.isPlayBack = isPlayBack;
	}

	public void setPsk(String psk)
	{
		this.psk = psk;
	}

	@Override
	public String toJsonString()
	{
		return new Gson().toJson(this, this.getClass());
	}
}
