/*
 * Holds the HTTP status, reason phrase, body and server date of a reply. Subclasses name the date
 * header and decode the body in parse, setting apiRetCode and apiRetDesc.
 */
package com.telberen.client;

public abstract class TelberenResponse {

	public static final int CODE_SUCCESS = 1000;
	public static final int API_SUCCESS = 1000;

	private int code;
	private String desc;
	private String body;
	private String dateStr;
	/**
	 * Stays 0 if parse never sets it, which TelberenClient also treats as success.
	 */
	protected int apiRetCode;
	protected String apiRetDesc;

	public int getApiRetCode() {
		return apiRetCode;
	}
	
	public String getApiRetDesc() {
		return apiRetDesc;
	}

	public String getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}
	
	public abstract String getDateHeader();
	
	public String getDateStr() {
		return dateStr;
	}

	public String getDesc() {
		return desc;
	}

	public abstract void parse();

	public void setBody(String body) {
		this.body = body;
	}

	public void setCode(int code) {
		this.code = code;
	}
	
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
