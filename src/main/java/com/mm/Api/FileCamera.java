/*
 * Describes a local recorded file by its path and serialises itself to JSON with Gson.
 */
package com.mm.Api;

import com.google.gson.Gson;

/**
 * Describes a local recorded file to play.
 */
public class FileCamera extends Camera
{
	private String filePath;

	public FileCamera()
	{
		className = "FileCamera";
	}

	public String getFilePath()
	{
		return filePath;
	}

	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	@Override
	public String toJsonString()
	{
		// Passing the runtime class keeps a subclass's own fields in the output.
		return new Gson().toJson(this, this.getClass());
	}
}
