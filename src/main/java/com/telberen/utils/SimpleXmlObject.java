/*
 * Holds a flat XML-like string, and reads and appends <key>value</key> elements in it. The put
 * methods only append, with no escaping, so a value that holds another object's toString nests
 * that object. The get methods search the text for a key's opening and closing tags without regard
 * to case and return the text between them. getObject and getObjectArray wrap that text in new
 * instances for further lookups.
 */
package com.telberen.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * For telberen self using only,
 * Prepare some object to cast xml <--> object
 */
public class SimpleXmlObject {

	private String xmlstr;

	// tags are matched against the upper-cased text, so begin and end must be upper case
	private static int[] findSubString(String str, String begin, String end) {
		// Returns the start of the content, just after begin, and the index of end, searched from
		// the begin match; returns null if either tag is missing. The indices are found in the
		// upper-cased copy, and callers apply them to the original text.
		int[] ret = null;
		str = str.toUpperCase();
		int i = str.indexOf(begin);
		if(i >= 0) {
			int j = str.indexOf(end, i);
			if(j >= 0) {
				ret = new int[] {i + begin.length(), j};
			}
		}
		return ret;
	}
	
	public static void main(String[] args) {
		SimpleXmlObject sxo = new SimpleXmlObject();
		sxo.putFloat("test", 11.11f);
		for(int i = 0; i < 3; i++) {
			SimpleXmlObject item = new SimpleXmlObject();
			item.putInt("id", i);
			item.putString("haha", "nihao" + String.valueOf(i));
			sxo.putObject("xxx", item);
		}
		String str = sxo.toString();
		System.out.println(str);
		
		sxo = new SimpleXmlObject(str);
		System.out.println(sxo.getFloat("test"));
		List<SimpleXmlObject> ls = sxo.getObjectArray("xxx");
		for(int i = 0; i < ls.size(); i++) {
			SimpleXmlObject item = ls.get(i);
			System.out.println(item.getString("id") + ", " + item.getString("haha"));
		}
	}
	
	public SimpleXmlObject() {
		xmlstr = "";
	}
	
	public SimpleXmlObject(String str) {
		xmlstr = str;
	}

	public float getFloat(String key) {
		return Float.valueOf(getString(key));
	}
	
	public int getInt(String key) {
		return Integer.valueOf(getString(key));
	}

	/**
	 * A missing key gives an empty object.
	 */
	public SimpleXmlObject getObject(String key) {
		return new SimpleXmlObject(getString(key));
	}
	
	public List<SimpleXmlObject> getObjectArray(String key) {
		List<String> strls = getStringArray(key);
		List<SimpleXmlObject> ret = new ArrayList<SimpleXmlObject>();
		for(int i = 0; i < strls.size(); i++) {
			SimpleXmlObject item = new SimpleXmlObject(strls.get(i));
			ret.add(item);
		}
		return ret;
	}
	
	public String getString(String key) {
		// Lookup ignores case because findSubString compares upper-cased text. A missing key gives
		// "", so getInt and getFloat then throw NumberFormatException.
		key = key.toUpperCase();
		// The first closing tag after the opening tag ends the value, so '<x><x>1</x></x>' gives
		// '<x>1' for key x.
		int[] r = findSubString(xmlstr, "<" + key + ">", "</" + key + ">");
		if(r == null)
			return "";
		else
			return xmlstr.substring(r[0], r[1]);
	}

	public List<String> getStringArray(String key) {
		String str = xmlstr;
		key = key.toUpperCase();
		List<String> ret = new ArrayList<String>();
		int[] r;
		while((r = findSubString(str, "<" + key + ">", "</" + key + ">")) != null) {
			String s = str.substring(r[0], r[1]);
			ret.add(s);
			// Cutting at the start of the end tag makes the next search begin past this value. For
			// '<a>1</a><a>2</a>' the values are 1 and 2; the remaining '</a>' then has no opening
			// tag and the loop stops. No match gives an empty list.
			str = str.substring(r[1]);
		}
		return ret;
	}
	
	public Iterator<String> keys() {
		List<String> list = new ArrayList<String>();
		String str = xmlstr;
		String key;
		// Takes the text of the first '<...>' as a key and skips past its matching end tag, so
		// only top-level keys are listed, in order and with duplicates; '<a>1</a><b><c>2</c></b>'
		// gives a, b. This match is case-sensitive, and listing stops at the first tag that has no
		// closing tag.
		while((key = Utils.getSubString(str, "<", ">")) != null) {
			int i = str.indexOf("</" + key + ">");
			if(i >= 0) {
				str = str.substring(i+("</" + key + ">").length());
				list.add(key);
			}
			else {
				break;
			}
		}
		return list.iterator();
	}

	public void putFloat(String key, float value) {
		putString(key, String.valueOf(value));
	}
	
	public void putInt(String key, int value) {
		putString(key, String.valueOf(value));
	}

	public void putObject(String key, SimpleXmlObject xmlObj) {
		putString(key, xmlObj.toString());
	}
	
	public void putString(String key, String str) {
		xmlstr += "<" + key + ">" + str + "</" + key + ">";
	}
	
	@Override
	public String toString() {
		return xmlstr;
	}
}
