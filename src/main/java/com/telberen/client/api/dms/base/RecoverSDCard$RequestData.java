/*
 * Device id, optional suffix, the fixed POST method and the sdcard-recover command, read by
 * RecoverSDCard.build.
 */
package com.telberen.client.api.dms.base;

public class RecoverSDCard$RequestData {
	public String devId;
	public String optional;
	public final String METHOD = "POST";
	public final String CMD = "sdcard-recover";
	public RecoverSDCard$RequestData$Body body;

	public RecoverSDCard$RequestData() {
		body = new RecoverSDCard$RequestData$Body();
	}
}
