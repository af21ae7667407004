/*
 * Parses the JSON body of a civil reply into a return code and description. It then passes the
 * data object to the subclass's parseData.
 */
package com.telberen.client;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a civil call: {"code":1000,"desc":"...","data":{...}}.
 */
public abstract class CivilApiResponse extends TelberenResponse {

	@Override
	public String getDateHeader() {
		return "x-hs-date";
	}

	@Override
	public void parse() {
		try {
			JSONObject jbody = new JSONObject(getBody());
			apiRetCode = jbody.optInt("code", -1);
			apiRetDesc = jbody.optString("desc");
			JSONObject data = jbody.optJSONObject("data");
			// If data is missing or is not an object, parseData still gets an empty object, so
			// subclasses never receive null.
			parseData(data != null ? data : new JSONObject());
		} catch (JSONException e) {
			e.printStackTrace();
			apiRetCode = -1;
		}
	}

	public abstract void parseData(JSONObject data);

}
