/*
 * Sends TelberenRequest objects over plain HTTP to the configured host and returns
 * TelberenResponse objects. requestOnce builds the request, maps it to an Apache HttpGet or
 * HttpPost, applies the timeout, signs it and executes it. request resends once with the server's
 * date after a 412, or after a 401 on /device URIs, and parses only 200 replies. A reflective
 * overload maps a nested RequestData object to its enclosing request class, returns the response's
 * data field and records failures in per-thread error fields.
 */
package com.telberen.client;

import com.telberen.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Field;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class TelberenClient {

	private String host;
	private String username;
	private String password;

	private BaseLogger logger;

	/**
	 * Credentials start empty, so DMS requests go unsigned until an auth setter is called; the
	 * error code reads 0 on each thread until set.
	 */
	public TelberenClient() {
		logger = TelberenClientEnvironment.getLogger();
		username = "";
		password = "";
		errorCode = ThreadLocal.withInitial(() -> 0);
		errorDesc = new ThreadLocal<String>();
	}

	/**
	 * Kept per thread so concurrent callers of the reflective request each read their own last
	 * failure.
	 */
	private ThreadLocal<Integer> errorCode;
	private ThreadLocal<String> errorDesc;

	/**
	 * Returns null when build, entity creation or signing fails, or when execution throws;
	 * otherwise the body is filled only for status 200.
	 */
	private TelberenResponse requestOnce(TelberenRequest request, int timeoutMs,
			String date) {
		TelberenResponse response = null;

		if (!request.build()) {
			logger.e("request build fail.");
			return response;
		}

		logger.i("Request : " + request.getUri());
		// The request URI is appended directly to the host, so it must begin with '/'.
		String url = "http://" + host + request.getUri();

		HttpRequestBase httpRequest;
		switch (request.getMethod()) {
		case GET:
			httpRequest = new HttpGet(url);
			break;

		case POST:
			HttpPost httpPost = new HttpPost(url);
			try {
				HttpEntity entity = new StringEntity(request.getBody(), "utf-8");
				httpPost.setEntity(entity);
				httpPost.setHeader("Content-Type", request.getContentType());
			} catch (Exception e) {
				e.printStackTrace();
				logger.e("request build fail.");
				return response;
			}
			httpRequest = httpPost;
			break;

		default:
			httpRequest = new HttpGet(url);
			break;
		}
		// A zero or negative timeout keeps the HTTP library's defaults.
		if (timeoutMs > 0) {
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs);
			HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
			httpRequest.setParams(httpParams);
		}

		// Signing runs last because the signers read the method and URI from the finished HTTP
		// request.
		if (!request.sign(httpRequest, username, password, date)) {
			logger.e("request sign fail.");
			return response;
		}

		logger.d("full request: " + httpRequest.toString());
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			StatusLine statusLine = httpResponse.getStatusLine();

			String body = "";
			if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					body = EntityUtils.toString(entity, "UTF-8");
				}
			}
			logger.d("full response: " + httpResponse.toString());
			
			response = request.createResponse();
			response.setCode(statusLine.getStatusCode());
			response.setDesc(statusLine.getReasonPhrase());
			response.setBody(body);
			
			// Each response type names the header that carries server time; the first value is
			// kept for a retry.
			Header[] headers = httpResponse.getHeaders(response.getDateHeader());
			if ( headers.length > 0 ) {
				response.setDateStr(headers[0].getValue());
			}
		} catch (ParseException e) {
			e.printStackTrace();
			logger.e("request execute fail.");
		} catch (IOException e) {
			e.printStackTrace();
			logger.e("request execute fail.");
		}
		return response;
	}

	public int getErrorCode() {
		return errorCode.get();
	}

	public String getErrorDesc() {
		return errorDesc.get();
	}

	/**
	 * On a 412 with a server date, or a 401 on a /device URI with one, the request is rebuilt and
	 * resent once, signed with that date.
	 */
	public <T extends TelberenResponse> T request(TelberenRequest request,
			int timeoutMs) {
		TelberenResponse response = requestOnce(request, timeoutMs, null);
		if ( response != null ) {
			if ( response.getCode() == HttpStatus.SC_PRECONDITION_FAILED ) {
				if ( response.getDateStr() != null ) {
					logger.w("Response 412, request again with date[" + response.getDateStr() + "]");
					response = requestOnce(request, timeoutMs, response.getDateStr());
				}
			} else if ( response.getCode() == HttpStatus.SC_UNAUTHORIZED 
					&& request.getUri().startsWith("/device")) {
				if ( response.getDateStr() != null ) {
					logger.w("Dms response 401, request again with date[" + response.getDateStr() + "]");
					response = requestOnce(request, timeoutMs, response.getDateStr());
				}
			}
			if ( response == null ) {
				return null;
			}
			logger.i("Response: " + response.getCode() + " " + response.getDesc());
			if ( response.getCode() == HttpStatus.SC_OK ) {
				response.parse();
			}

		}
		return (T) response;
	}

	/**
	 * For input class a.b.Foo$RequestData the request class is a.b.Foo. It needs a public no-arg
	 * constructor and a public data field, and its response must also expose a public data field.
	 */
	public <T> T request(Object requestData, int timeoutMs) {
		String inputClassName = requestData.getClass().getName();
		if (!inputClassName.endsWith("$RequestData")) {
			errorCode.set(-1);
			errorDesc.set("wrong input object");
			return null;
		}
		String requestClassName = inputClassName.substring(0,
				inputClassName.length() - "$RequestData".length());

		try {
			TelberenRequest request = (TelberenRequest) Class.forName(requestClassName).newInstance();   
    		Field field = request.getClass().getField("data");
    		field.set(request, requestData);
    		
			TelberenResponse response = request(request, timeoutMs);
			if (response != null) {
				if (response.getCode() == HttpStatus.SC_OK) {
					// An API code of 0 also counts as success, as for a response whose parse never
					// sets apiRetCode.
					if ( response.getApiRetCode() == TelberenResponse.API_SUCCESS 
							|| response.getApiRetCode() == 0 ) {
				    	Field dataField = response.getClass().getField("data");
					    return (T) dataField.get(response);
				    }
					errorCode.set(response.getApiRetCode());
					errorDesc.set(response.getApiRetDesc());
				} else {
					errorCode.set(response.getCode());
					errorDesc.set(response.getDesc());
				}
			} else {
				errorCode.set(-1);
				errorDesc.set("request execute fail.");
			}
		} catch (Exception e) {   
		    e.printStackTrace();   
		    errorCode.set(-1);
		    errorDesc.set(e.toString());
		}
		return null;
	}

	public void setAuth(String username, String password) {
		this.username = username;
		// Stores the lowercase hex MD5 of the password, which the request signers use as the
		// secret.
		this.password = Utils.md5hex(password).toLowerCase();
	}

	public void setAuthWithMd5(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * The username becomes domain/username; the password is stored as given.
	 */
	public void setDomainAuth(String domain, String username, String password) {
		this.username = domain + "/" + username;
		this.password = password;
	}

	public void setHost(String host) {
		this.host = host;
	}

}
