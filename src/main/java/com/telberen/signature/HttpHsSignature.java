/*
 * Builds an HMAC-SHA1 request signature from an HTTP method, URI, API version, content MD5, date
 * and username. Callers fill the fields through the setters and then call sign with the password.
 * sign joins the fields into newline-terminated lines, keys HMAC-SHA1 with the password, and
 * returns the result of Base64.encode. The URI setters rewrite the query into a sorted,
 * percent-encoded form through formatUri, and the two date setters keep mDate and mDateString in
 * step. setUriPath must be called before setUriQuery, because the query is appended to the current
 * URI.
 */
package com.telberen.signature;

import com.telberen.utils.Base64;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Self-define hs signature for HTTP
 */
public class HttpHsSignature {

	private String mMethod;
	/**
	 * Holds the path plus the query as rewritten by formatUri; this is the text that gets signed.
	 */
	private String mUri;
	private String mVersion;
	/**
	 * Kept in step with mDateString by setDate and setDateString; sign reads only mDateString.
	 */
	private Date mDate;
	private String mDateString;
	private String mContentMd5;
	private String mUsername;
	
	
	/**
	 * Splits mUri at the first '?', percent-encodes each key and value as UTF-8, sorts the pairs
	 * by key and writes them back; a URI without '?' is left unchanged.
	 */
	private void formatUri() {
		int index = mUri.indexOf("?");
		if(index >= 0) {
			String uriPath = mUri.substring(0, index);
			String uriQuery = mUri.substring(index + 1);
			List<String> keys = new ArrayList<String>();
			Map<String, String> map = new HashMap<String, String>();
			String[] items = uriQuery.split("&");
			for(int i = 0; i < items.length; i++) {
				// The limit of 2 keeps any later '=' inside the value. An item with no '=' has no
				// pair[1]; the exception is caught and printed, so that parameter is left out of
				// the rebuilt query.
				String[] pair = items[i].split("=", 2);
				try {
					String key = URLEncoder.encode(pair[0], "UTF-8");
					// URLEncoder writes a space as '+', and this turns it into %20, so 'ha ha'
					// becomes 'ha%20ha'. A literal '+' in the input was already encoded as %2B, so
					// only spaces change.
					key = key.replace("+", "%20");
					String value = URLEncoder.encode(pair[1], "UTF-8");
					value = value.replace("+", "%20");
					// A repeated key is added to keys once per occurrence, but map keeps only its
					// last value, so every copy is written with that value.
					keys.add(key);
					map.put(key, value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// rebuild the query with its parameters sorted by key
			Collections.sort(keys);
			// Sorting uses String order of the encoded keys, so z, ccc, a becomes a, ccc, z. If
			// every item failed, keys is empty and the result is just the path with no '?'.
			mUri = uriPath;
			for(int i = 0; i < keys.size(); i++) {
				if(i == 0)
					mUri += "?";
				else
					mUri += "&";
				String key = keys.get(i);
				String value = map.get(key);
				mUri += key + "=" + value;
			}
		}
	}
	
	private static String hmacSHA1Base64(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException {
		// getBytes uses the platform default charset for both key and data, so non-ASCII input
		// signs differently under different defaults.
		SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey); 
        // HMAC-SHA1 yields a 20-byte digest, which is then Base64-encoded.
        final byte[] rawHmac = mac.doFinal(data.getBytes());
        return Base64.encode(rawHmac);
	}
	
	public static void main(String[] args) {
		new HttpHsSignature().test();
		try {
			System.out.println(hmacSHA1Base64("hello world", "secret"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	public String getContentMd5() {
		return mContentMd5;
	}



	public Date getDate() {
		return mDate;
	}
	
	public String getDateString() {
		return mDateString;
	}

	public String getMethod() {
		return mMethod;
	}
	
	public String getUri() {
		return mUri;
	}
	
	public String getUsername() {
		return mUsername;
	}
	
	public String getVersion() {
		return mVersion;
	}
	
	public void setContentMd5(String contentMd5) {
		mContentMd5 = contentMd5;
	}
	
	public void setDate(Date date) {
		mDate = date;
		// The pattern writes a literal Z and the formatter is set to GMT, so the text is the UTC
		// time of the date to the second; milliseconds are dropped.
		SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		dateFormater.setTimeZone(TimeZone.getTimeZone("GMT"));
		mDateString = dateFormater.format(mDate);
	}
	
	public void setDateString(String dateString) {
		mDateString = dateString;
		SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		dateFormater.setTimeZone(TimeZone.getTimeZone("GMT"));
		try {
			// On a parse failure mDate becomes null, but mDateString keeps the given text, so sign
			// still signs that text.
			mDate = dateFormater.parse(mDateString);
		} catch (ParseException e) {
			e.printStackTrace();
			mDate = null;
		}
	}
	
	public void setMethod(String method) {
		mMethod = method;
	}
	
	public void setUri(String uri) {
		mUri = uri;
		formatUri();
	}
	
	public void setUriPath(String uriPath) {
		// Replaces the whole URI without normalizing it; a following setUriQuery appends to this
		// value.
		mUri = uriPath;
	}
	
	public void setUriQuery(String uriQuery) {
		if(uriQuery != null && uriQuery.length() > 0) {
			// Appends to the current mUri and re-normalizes the whole query; a null or empty query
			// leaves mUri as it is.
			mUri += "?" + uriQuery;
			formatUri();
		}
	}

	public void setUsername(String username) {
		mUsername = username;
	}
	
	public void setVersion(String version) {
		mVersion = version;
	}

	/**
	 * Signs the request fields with HMAC-SHA1 keyed by the password.
	 * Returns an empty string for an empty password.
	 */
	public String sign(String password) throws InvalidKeyException, NoSuchAlgorithmException {
		// A null password throws NullPointerException here.
		if(password.length() == 0)
			return "";
		// The signed text is the method, the URI, then the x-hs-apiver, x-hs-contentmd5, x-hs-date
		// and x-hs-username lines, each ending in \n; an unset field appears as the text null.
		// Changing this order or format changes every signature.
		String data = "";
		data += mMethod + "\n";
		data += mUri + "\n";
		data += "x-hs-apiver" + ":" + mVersion + "\n";
		data += "x-hs-contentmd5" + ":" + mContentMd5 + "\n";
		data += "x-hs-date" + ":" + mDateString + "\n";
        data += "x-hs-username" + ":" + mUsername + "\n";	
        return hmacSHA1Base64(data, password);
	}
	
	/**
	 * Signs a fixed sample request on a separate instance with the current date, so the printed
	 * signature differs from run to run.
	 */
	public void test() {
		System.out.println("HttpHsSignature Test:");
		HttpHsSignature hs = new HttpHsSignature();
		hs.setMethod("POST");
		hs.setUri("/test/xxx?z=123&ccc=ha ha&a=\u6d63\u72b2\u30bd");
		hs.setVersion("1.0");
		hs.setDate(new Date());
		hs.setContentMd5("1234567890ABCDEF1234567890ABCDEF");
		hs.setUsername("shuaige");
		try {
			String signature = hs.sign("123456");
			System.out.println("signature: " + signature);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
