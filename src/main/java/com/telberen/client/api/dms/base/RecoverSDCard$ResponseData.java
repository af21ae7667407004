package com.telberen.client.api.dms.base;

/**
 * Result text read from the sdcard-recover reply.
 */
public class RecoverSDCard$ResponseData {

	public String Result;

	public RecoverSDCard$ResponseData() {
	}
}
