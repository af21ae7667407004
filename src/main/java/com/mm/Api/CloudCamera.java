/*
 * Describes a cloud-stored stream by its m3u8 playlist URL, slice prefix and optional decryption
 * key. The constructor fills defaults for start time, timeout and protocol type. toJsonString
 * serializes the whole object through Gson, including the inherited className and flags.
 */
package com.mm.Api;

import com.google.gson.Gson;

public class CloudCamera extends Camera
{
	 private String m3uUrl;
	 private String slicePrefix;
	 private String decryptKey;
	 private boolean needDecrypt;
	 private int startTime;
	 private int timeout;
	 private int iProtoType;
	 
	 public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, boolean needDecrypt)
	 {
		 this.m3uUrl = m3uUrl;
		 this.slicePrefix = slicePrefix;
		 this.decryptKey = decryptKey;
		 this.needDecrypt = needDecrypt;
		 
		 startTime = 0;
		 // Evaluates to 86400, which is one day if the value is counted in seconds.
		 timeout = 24 * 60 * 60;
		 iProtoType = 0;
	
		 // Setting className here puts it in the JSON output alongside the other fields.
		 className = "CloudCamera";
	 }
	 
	 public String getDecryptKey()
	 {
		 return decryptKey;
	 }
	 
	 public String getM3u8Url()
	 {
		 return m3uUrl;
	 }
	 public boolean getNeedDecrypt()
	 {
		 return needDecrypt;
	 }
	 
	 public int getProtoType()
	 {
		 return iProtoType;
	 }
	 
	 public String getSlicePrefix()
	 {
		 return slicePrefix;
	 }
	 
	 public int getStartTime()
	 {
		 return startTime;
	 }
	 
	 public int getTimeout()
	 {
		 return timeout;
	 }
	 
	 public void setDecryptKey(String s)
	 {
		 decryptKey = s;
	 }
	 
	 public void setM3u8Url(String s)
	 {
		 m3uUrl = s;
	 }
	 
	 public void setNeedDecrypt(boolean b)
	 {
		 needDecrypt = b;
	 }
	 
	 public void setProtoType(int i)
	 {
		 iProtoType = i;
	 }
	 
	 public void setSlicePrefix(String s)
	 {
		 slicePrefix = s;
	 }
	 
	 public void setStartTime(int i)
	 {
		 startTime = i;
	 }
	 
	 public void setTimeout(int i)
	 {
		 timeout = i;
	 }
	 
	 @Override
	public String toJsonString()
	 {
		 Gson gson = new Gson();
		 // Passing getClass() rather than CloudCamera.class means a subclass instance is
		 // serialized with its own extra fields as well.
		 return gson.toJson(this, this.getClass());
	 }
	 
	 @Override
	 public String toString() 
	 {
		// Only the playlist URL is shown, under the label filePath.
		return "ClouldCamera [filePath=" + m3uUrl + "]";
	 }
	 
}
