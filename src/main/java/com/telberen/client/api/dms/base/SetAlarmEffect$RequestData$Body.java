/*
 * Request body for alarm-effect, holding one Sound string.
 */
package com.telberen.client.api.dms.base;

public class SetAlarmEffect$RequestData$Body {

	public String Sound;

	public SetAlarmEffect$RequestData$Body() {
	}
}
