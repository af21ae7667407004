package com.telberen.client;

/**
 * Reply of a DMS call: XML <body>...</body>, parsed by each subclass.
 */
public abstract class DmsApiResponse extends TelberenResponse {

	@Override
	public String getDateHeader() {
		return "x-hs-date";
	}

}
