/*
 * Request body for alarm-mode: an AlarmMode string and an int TimeLimit that defaults to 0.
 */
package com.telberen.client.api.dms.base;

public class SetAlarmMode$RequestData$Body {

	public String AlarmMode;

	public int TimeLimit;

	public SetAlarmMode$RequestData$Body() {
	}
}
