/*
 * Reads the className field of serialized camera JSON and has Gson rebuild the matching subclass;
 * null, empty or unmatched input gives null.
 */
package com.mm.Api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Rebuilds a camera from the JSON that Camera.toJsonString() wrote, by its className field.
 */
public class CameraFactory
{
	public static Camera getCameraByJson(String json)
	{
		if (json == null || json.isEmpty())
			return null;
		JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
		if (!obj.has("className"))
			return null;
		String className = obj.get("className").getAsString();
		Class<? extends Camera> type;
		if ("CloudCamera".equals(className))
			type = CloudCamera.class;
		else if ("FileCamera".equals(className))
			type = FileCamera.class;
		else if ("RTSPCamera".equals(className))
			type = RTSPCamera.class;
		else
			return null;
		// Gson fills the chosen subclass's fields from the already parsed object, so the text is
		// not parsed a second time.
		return new Gson().fromJson(obj, type);
	}
}
