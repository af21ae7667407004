/*
 * Static string and file helpers: substring extraction between markers, changing the case of the
 * first letter, MD5 hex digests, random alphanumeric strings, string repetition, and whole-file
 * text reads and writes. The methods are independent of each other; only randomString keeps state,
 * a shared Random created on first use.
 */
package com.telberen.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class Utils {
	
	private static Random rand;
	
	final static String ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
	
	public static String firstLetterLowerCase(String str) {
		// An empty string throws StringIndexOutOfBoundsException.
		return str.substring(0,1).toLowerCase() + str.substring(1);
	}
	
	public static String firstLetterUpperCase(String str) {
		return str.substring(0,1).toUpperCase() + str.substring(1);
	}
	
	/**
	 * Returns the text between the first begin and the first end after it, or null if either is
	 * missing; ('<a>x</a>', '<', '>') gives 'a'.
	 */
	public static String getSubString(String str, String begin, String end) {
		String retval = null;
		int i = str.indexOf(begin);
		if(i >= 0) {
			i += begin.length();
			int j = str.indexOf(end, i);
			if(j >= 0) {
				retval = str.substring(i, j);
			}
		}
		return retval;
	}
	
	/**
	 * Searches backward: first the last end, then the nearest begin at or before it; ('[1][2]',
	 * '[', ']') gives '2'.
	 */
	public static String getSubStringFromLast(String str, String begin, String end) {
		String retval = null;
		int j = str.lastIndexOf(end);
		if(j >= 0) {
			int i = str.lastIndexOf(begin, j);
			if(i >= 0) {
				retval = str.substring(i+begin.length(), j);
			}
		}
		return retval;
	}
	
	public static String md5hex(String data) {
		String ret = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			byte[] digest = md5.digest(data.getBytes());
			
			ret = "";
	        for (byte b : digest)
	        {
	            // Bytes below 0x10 get a leading zero, so every byte takes two lowercase hex
	            // digits and the result is 32 characters long. The method returns null if MD5 is
	            // unavailable.
	            if ((0xFF & b) < 0x10)
	                ret += "0" + Integer.toHexString((0xFF & b));
	            else
	                ret += Integer.toHexString(0xFF & b);
	        }
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	public static String randomString(int length) {
		if(rand == null) {
			// Created once, seeded with the current time, and shared by all later calls.
			rand = new Random(System.currentTimeMillis());
		}
		String ret = "";
		for(int i = 0; i < length; i++) {
			// Each character is drawn uniformly from the 62 in ALPHANUMERIC; a length of zero or
			// less gives an empty string.
			ret += ALPHANUMERIC.charAt(rand.nextInt(ALPHANUMERIC.length()));
		}
		return ret;
	}
	
	public static String readTxtfile(File file) {
		FileInputStream fis = null;
		String retval = null;
		try {
			fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while((len = fis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			// Bytes are decoded with the platform default charset; the method returns null if the
			// file cannot be opened or read.
			retval = new String(bos.toByteArray());
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(fis != null) {
				try {
					fis.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		return retval;
	}
	
	public static String readTxtfile(String path) {
		return readTxtfile(new File(path));
	}
	
	public static String repeatString(String str, int count) {
		String ret = "";
		for(int i = 0; i < count; i++)
			ret += str;
		return ret;
	}
	
	public static boolean saveTxtfile(String path, String content) {
		boolean retval = false;
		File file = new File(path);
		FileOutputStream fos = null;

		try {
			// Creates or overwrites the file. The method returns true once write and flush
			// succeed, even if the later close fails.
			fos = new FileOutputStream(file);
			fos.write(content.getBytes());
			fos.flush();
			retval = true;
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		return retval;
	}
	
	
}
