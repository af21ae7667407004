/*
 * Base for XML requests to the DMS API. The builders set GET or POST with an application/xml body.
 * sign adds WSSE UsernameToken headers whose PasswordDigest is the Base64 SHA-1 of a random nonce,
 * the creation time and the password.
 */
package com.telberen.client;

import com.telberen.utils.Base64;
import com.telberen.utils.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class DmsApiRequest extends TelberenRequest {

	private BaseLogger logger = TelberenClientEnvironment.getLogger();

	/**
	 * Hashes the message in the platform's default byte encoding; returns null only if SHA-1 is
	 * unavailable.
	 */
	private String base64sha1(String message) {
		String ret = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] digest = md.digest(message.getBytes());
			ret = Base64.encode(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}

	private boolean buildDmsApi(Method method, String uri, String body) {
		if (uri == null) {
			logger.e("DmsApiRequest build uri null");
			return false;
		}
		setMethod(method);
		setUri(uri);
		setBody(body);
		setContentType("application/xml");
		return true;
	}

	/**
	 * Expects the method, one space, then the URI: "GET /device/list" yields a GET to
	 * "/device/list". Any other prefix, lowercase included, fails.
	 */
	public boolean buildDmsApi(String methodAndUri, String body) {
		if (methodAndUri.startsWith("GET ")) {
			return buildDmsApiGet(methodAndUri.substring(4));
		} else if (methodAndUri.startsWith("POST ")) {
			return buildDmsApiPost(methodAndUri.substring(5), body);
		}
		logger.e("DmsApiRequest build methodAndUri malformat");
		return false;
	}

	public boolean buildDmsApiGet(String uri) {
		return buildDmsApi(Method.GET, uri, null);
	}

	public boolean buildDmsApiPost(String uri, String body) {
		return buildDmsApi(Method.POST, uri, body);
	}

	@Override
	public boolean sign(HttpRequestBase request, String username,
			String password, String dateStr) {
		// An empty username leaves the request unsigned but still reports success.
		if (!username.isEmpty()) {
			if (dateStr == null) {
				// Created is UTC in ISO-8601 form with a literal Z; a date string passed in by a
				// retry is used unchanged.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss'Z'");
				sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
				dateStr = sdf.format(new Date());
			}
			String nonce = Utils.randomString(32);
			String hash = base64sha1(nonce + dateStr + password);
			request.setHeader("Authorization",
					"WSSE profile=\"UsernameToken\"");
			request.setHeader("X-WSSE", "UsernameToken Username=\"" + username
					+ "\", PasswordDigest=\"" + hash + "\", Nonce=\"" + nonce
					+ "\", Created=\"" + dateStr + "\"");
		}
		return true;
	}

}
