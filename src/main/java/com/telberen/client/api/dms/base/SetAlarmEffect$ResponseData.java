package com.telberen.client.api.dms.base;

/**
 * Reply type for alarm-effect with one int field that defaults to 0.
 */
public class SetAlarmEffect$ResponseData {

	public int _nouse;

	public SetAlarmEffect$ResponseData() {
	}
}
