/*
 * Prints log messages to standard output, each prefixed with a level tag and a local timestamp
 * with milliseconds.
 */
package com.telberen.client;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseLogger {

	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * SimpleDateFormat is not thread-safe, so formatting through the one shared instance is
	 * synchronized for callers logging from several threads.
	 */
	private synchronized String localDate() {
		return sdf.format(new Date());
	}

	public void d(String msg) {
		System.out.println("[debug] " + localDate() + " " + msg);
	}

	public void e(String msg) {
		System.out.println("[error] " + localDate() + " " + msg);
	}

	public void i(String msg) {
		System.out.println("[info] " + localDate() + " " + msg);
	}

	public void v(String msg) {
		System.out.println("[verbose] " + localDate() + " " + msg);
	}

	public void w(String msg) {
		System.out.println("[warn] " + localDate() + " " + msg);
	}
}
