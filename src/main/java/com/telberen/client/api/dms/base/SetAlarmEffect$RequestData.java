/*
 * Device id, optional suffix, the fixed POST method and the alarm-effect command, read by
 * SetAlarmEffect.build.
 */
package com.telberen.client.api.dms.base;

public class SetAlarmEffect$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "alarm-effect";
	public SetAlarmEffect$RequestData$Body body;

	public SetAlarmEffect$RequestData() {
		body = new SetAlarmEffect$RequestData$Body();
	}
}
