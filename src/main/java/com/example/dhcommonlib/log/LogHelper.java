package com.example.dhcommonlib.log;

import android.util.Log;

/**
 * Debug logger of the device-link library.
 */
public class LogHelper {

	public static void d(String tag, String msg)
	{
		Log.d(tag, msg);
	}
}
