package com.telberen.client;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseLogger {

	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	private synchronized String localDate() {
		return sdf.format(new Date());
	}

	public void d(String tag) {
		System.out.println("[debug] " + localDate() + " " + tag);
	}

	public void e(String tag) {
		System.out.println("[error] " + localDate() + " " + tag);
	}

	public void i(String tag) {
		System.out.println("[info] " + localDate() + " " + tag);
	}

	public void v(String tag) {
		System.out.println("[verbose] " + localDate() + " " + tag);
	}

	public void w(String tag) {
		System.out.println("[warn] " + localDate() + " " + tag);
	}
}
