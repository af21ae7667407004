/*
 * Base for civil API requests: it wraps caller data in a JSON envelope with the client identity
 * from TelberenClientEnvironment, and posts it to the prefix URI plus the method name. sign then
 * adds x-hs headers, including an MD5 of the body. Subclasses call buildCivilApi from build(), and
 * TelberenClient calls sign afterwards with the stored credentials.
 */
package com.telberen.client;

import com.telberen.signature.HttpHsSignature;
import com.telberen.utils.Utils;

import java.util.Date;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CivilApiRequest extends TelberenRequest {
	public boolean buildCivilApi(String method, String data) {
		JSONObject jbody = new JSONObject();
		try {
			jbody.put("clientType", TelberenClientEnvironment.getClientType());
			jbody.put("clientMac", TelberenClientEnvironment.getClientMac());
			jbody.put("clientPushId",
					TelberenClientEnvironment.getClientPushId());
			jbody.put("project", TelberenClientEnvironment.getProject());
			jbody.put("method", method);
			// The data string must itself parse as a JSON object; otherwise build fails here
			// before any request field is set.
			jbody.put("data", new JSONObject(data));
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		setMethod(Method.POST);
		setUri(TelberenClientEnvironment.getPrefixUri() + method);
		setBody(jbody.toString());
		setContentType("application/json");
		return true;
	}

	public boolean buildCivilApi(String method, JSONObject data) {
		// Null data is sent as an empty object {}.
		if ( data == null ) {
			data = new JSONObject();
		}
		return buildCivilApi(method, data.toString());
	}

	@Override
	public boolean sign(HttpRequestBase request, String username,
			String password, String dateStr) {
		HttpHsSignature hs = new HttpHsSignature();
		hs.setMethod(request.getMethod());
		hs.setUriPath(request.getURI().getRawPath());
		hs.setUriQuery(request.getURI().getRawQuery());
		hs.setVersion("1.0");
		hs.setContentMd5(Utils.md5hex(getBody()));
		hs.setUsername(username);
		// With no date, the current time is signed; a retry passes the server's date string
		// instead, and x-hs-date echoes whichever was used.
		if (dateStr == null) {
			hs.setDate(new Date());
			dateStr = hs.getDateString();
		} else {
			hs.setDateString(dateStr);
		}
		try {
			String signature = hs.sign(password);

			request.setHeader("x-hs-date", dateStr);
			request.setHeader("x-hs-apiver", hs.getVersion());
			request.setHeader("x-hs-username", hs.getUsername());
			request.setHeader("x-hs-contentmd5", hs.getContentMd5());
			request.setHeader("x-hs-signature", signature);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
