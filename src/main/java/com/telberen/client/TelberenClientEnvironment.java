/*
 * Process-wide static settings shared by all requests. They hold the client identity that
 * CivilApiRequest copies into each JSON envelope, the URI prefix put before civil API method
 * names, and the logger the client classes use.
 */
package com.telberen.client;

public abstract class TelberenClientEnvironment {

	private static String clientType = "";
	private static String clientMac = "";
	private static String clientPushId = "";
	private static String project = "";
	/**
	 * The method name is appended directly, so the prefix must end with '/', e.g. "/civil/api/" +
	 * "login".
	 */
	private static String prefixUri = "/civil/api/";
	private static BaseLogger logger = new BaseLogger();

	public static String getClientMac() {
		return clientMac;
	}

	public static String getClientPushId() {
		return clientPushId;
	}

	public static String getClientType() {
		return clientType;
	}

	public static BaseLogger getLogger() {
		return logger;
	}

	public static String getPrefixUri() {
		return prefixUri;
	}

	public static String getProject() {
		return project;
	}

	public static void setClient(String clientType, String clientMac) {
		TelberenClientEnvironment.clientType = clientType;
		TelberenClientEnvironment.clientMac = clientMac;
	}

	public static void setClientPushId(String clientPushId) {
		TelberenClientEnvironment.clientPushId = clientPushId;
	}

	/**
	 * Client objects and DMS requests take the logger when created, so a replacement affects only
	 * objects created afterwards.
	 */
	public static void setLogger(BaseLogger logger) {
		TelberenClientEnvironment.logger = logger;
	}

	public static void setPrefixUri(String prefixUri) {
		TelberenClientEnvironment.prefixUri = prefixUri;
	}

	public static void setProject(String project) {
		TelberenClientEnvironment.project = project;
	}
}
