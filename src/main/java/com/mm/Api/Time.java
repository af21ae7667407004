package com.mm.Api;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A play position or time stamp counted in seconds, as the player reports it and seek takes it.
 */
public class Time
{
	private long seconds;

	public Time(long seconds)
	{
		this.seconds = seconds;
	}

	public long toSeconds()
	{
		return seconds;
	}

	/**
	 * Formats the seconds as a date in this machine's time zone, e.g. "HH:mm:ss".
	 */
	public String getFormatString(String pattern)
	{
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
	}
}
