/*
 * Device id, optional suffix, the fixed POST method and the alarm-mode command, read by
 * SetAlarmMode.build.
 */
package com.telberen.client.api.dms.base;

public class SetAlarmMode$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "alarm-mode";
	public SetAlarmMode$RequestData$Body body;

	public SetAlarmMode$RequestData() {
		body = new SetAlarmMode$RequestData$Body();
	}
}
