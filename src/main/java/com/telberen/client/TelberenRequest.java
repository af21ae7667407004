/*
 * Base request holding the HTTP method, URI, body and content type. Subclasses fill these in
 * build(), supply the matching response type and add authentication headers in sign.
 */
package com.telberen.client;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class TelberenRequest {

	public enum Method {
		GET, POST
	};

	private Method method;

	private String uri;

	private String body;

	private String contentType;

	/**
	 * Defaults to a GET with empty URI and body; contentType stays null until a builder sets it.
	 */
	public TelberenRequest() {
		method = Method.GET;
		uri = "";
		body = "";
	}


	public abstract boolean build();

	public abstract TelberenResponse createResponse();

	public abstract boolean sign(HttpRequestBase httpRequest,
			String username, String password, String dateStr);
	
	public String getBody() {
		return body;
	}

	public String getContentType() {
		return contentType;
	}

	public Method getMethod() {
		return method;
	}

	public String getUri() {
		return uri;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
