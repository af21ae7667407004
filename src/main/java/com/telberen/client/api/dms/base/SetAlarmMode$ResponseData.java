package com.telberen.client.api.dms.base;

/**
 * Reply type for alarm-mode with one int field that defaults to 0.
 */
public class SetAlarmMode$ResponseData {

	public int _nouse;

	public SetAlarmMode$ResponseData() {
	}
}
