/*
 * Converts objects to and from a line-based XML text by reflection over their public fields. toXml
 * passes each public field through obj2Xml, which writes basic types and Strings as one escaped
 * element, Lists as one element per item, and other objects as a nested, tab-indented element.
 * fromXml reverses this: it uses SimpleXmlObject to pull each field's element texts, converts them
 * with string2Object, and recurses for Lists of objects and for nested objects. encodeToXml and
 * decodeFromXml must stay inverse for values to round-trip.
 */
package com.telberen.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Convert object to xml format and vice versa
 */
public class HSxml {
	
	private static String cDataBegin = "<![CDATA[";
	private static String cDataEnd = "]]>";
	
	public static class Test {
		public String str1;
		public String str2;
		public String str3;
		public String str4;
		public String str5;
	}
	
	/**
	 * Compares getSimpleName results, so boxed types such as Integer are not basic and take the
	 * nested-object path.
	 */
	private boolean isBasicType(String className) {
		if(className.equals("int") || className.equals("long") || 
				className.equals("short") || className.equals("float") ||
				className.equals("double") || 
				className.equals("String") || className.equals("char") || 
				className.equals("byte") || className.equals("boolean")) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static void main(String[] args) {
		Test test = new Test();
		test.str1 = "android_1&   11";
		test.str2 = "a8:15:4<d:>13:26:66";
		test.str3 = "0 ss 11";
		test.str4 = "WPA-PSK/WPA2-PSK";
		test.str5 = "5";
		HSxml hsxml = new HSxml();
		String xmlString = hsxml.toXml(test);
		System.out.println(xmlString);
		Test r = hsxml.fromXml(xmlString, Test.class);
		System.out.println(r.str1);
		System.out.println(r.str2);
		System.out.println(r.str3);
		System.out.println(r.str4);
		System.out.println(r.str5);
	}

	/**
	 * Writes one \r\n-terminated line per basic value, and nested content gets one extra tab per
	 * level. A null basic field goes through String.valueOf and is written as the text null.
	 */
	private String obj2Xml(Object obj, String indent) throws IllegalAccessException {
		String result = "";
		Class<? extends Object> clazz = obj.getClass();
		Field[] fields = clazz.getFields();
		for(int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			String fieldType = field.getType().getSimpleName();
			String fieldName = field.getName();
			Object fieldValue = field.get(obj);
			if(isBasicType(fieldType)) {
				result += indent + "<" + fieldName + ">" + encodeToXml(String.valueOf(fieldValue)) + "</" + fieldName + ">" + "\r\n";
			}
			else if(fieldValue != null) {  // a null List or object is left out and reads back as null
				if(fieldType.equals("List")) {
					List<?> ls = (List<?>)fieldValue;
					for(int j = 0; j < ls.size(); j++) {
						Object itemObject = ls.get(j);
						// Each List item is classified by its own runtime class, not by the
						// declared element type.
						if(isBasicType(itemObject.getClass().getSimpleName()))
							result += indent + "<" + fieldName + ">" + encodeToXml(String.valueOf(itemObject)) + "</" + fieldName + ">\r\n";
						else {
							result += indent + "<" + fieldName + ">" + "\r\n";
							result += obj2Xml(itemObject, indent + "\t");
							result += indent + "</" + fieldName + ">" + "\r\n";
						}
					}
				}
				else {
					result += indent + "<" + fieldName + ">" + "\r\n";
					result += obj2Xml(fieldValue, indent + "\t");
					result += indent + "</" + fieldName + ">" + "\r\n";
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns null for any type outside the basic list, and fromXml reads that null as meaning the
	 * text is a List or a nested object. Bad numeric text throws NumberFormatException, which
	 * fromXml catches.
	 */
	private Object string2Object(String src, String type) {
		if(type.equals("int")) {
			return Integer.valueOf(src);
		}
		else if(type.equals("long")) {
			return Long.valueOf(src);
		}
		else if(type.equals("short")) {
			return Short.valueOf(src);
		}
		else if(type.equals("float")) {
			return Float.valueOf(src);
		}
		else if(type.equals("double")) {
			return Double.valueOf(src);
		}
		else if(type.equals("String")) {
			return decodeFromXml(src);
		}
		else if(type.equals("boolean")) {
			return Boolean.valueOf(src);
		}
		else if(type.equals("char")) {
			// Only the first character is kept; empty text throws here, which makes fromXml return
			// null.
			return decodeFromXml(src).charAt(0);
		}
		else if(type.equals("byte")) {
			return Byte.valueOf(src);
		}
		else {
			return null;
		}
	}
	
	public String decodeFromXml(String str) {
		if(str != null) {
			// CDATA is stripped only when the text both starts and ends with the markers; its
			// content is taken as is.
			if(str.startsWith(cDataBegin) && str.endsWith(cDataEnd)) {
				return str.substring(cDataBegin.length(), str.length() - cDataEnd.length());
			}
			// &amp; is decoded last so that an escaped entity survives: '&amp;lt;' becomes '&lt;',
			// not '<'.
			str = str.replaceAll("&quot;", "\"");
			str = str.replaceAll("&apos;", "'");
			str = str.replaceAll("&lt;", "<");
			str = str.replaceAll("&gt;", ">");
			str = str.replaceAll("&amp;", "&");
		}
		return str;
	}

	public String encodeToXml(String str) {
		if(str != null) {
			// Text with a space goes into CDATA unescaped, unless it holds the CDATA end marker;
			// any other text is entity-escaped.
			if(str.contains(" ") && !str.contains(cDataEnd)) {
				// For example, 'android_1&   11' becomes '<![CDATA[android_1&   11]]>' with the &
				// left as is.
				str = cDataBegin + str + cDataEnd;
			}
			else {
				// & is escaped first so that the ampersands of the entities added below are not
				// escaped again; for example, 'a<b' gives 'a&lt;b'.
				str = str.replaceAll("&", "&amp;");
				str = str.replaceAll("\"", "&quot;");
				str = str.replaceAll("'", "&apos;");
				str = str.replaceAll("<", "&lt;");
				str = str.replaceAll(">", "&gt;");
			}
		}
		return str;
	}
	
	/**
	 * Returns null if the class has no accessible no-argument constructor or if any field
	 * conversion throws. A field with no matching element keeps the value newInstance gave it.
	 */
	public <T> T fromXml(String xmlString, Class<T> clazz) {
		SimpleXmlObject sxo = new SimpleXmlObject(xmlString);
		T ret = null;
		try {
			ret = clazz.newInstance();
			Field[] fields = clazz.getFields();
			for(int j = 0; j < fields.length; j++) {
				Field field = fields[j];
				String fieldType = field.getType().getSimpleName();
				// Tags match without regard to case, and the first occurrence anywhere in the text
				// is used, including occurrences inside nested elements.
				List<String> ls = sxo.getStringArray(field.getName());
				if(ls.size() != 0) {
					Object fieldValue = string2Object(ls.get(0), fieldType);
					if(fieldValue == null) {  // not a basic type: a List or a nested object
						if(fieldType.equals("List")) {
							ParameterizedType pt = (ParameterizedType)field.getGenericType();
							// The declared element type must be a plain class; a wildcard or a
							// type variable makes this cast throw, and the whole result is then
							// null.
							Class<?> inner = (Class<?>)pt.getActualTypeArguments()[0];
							List<Object> newls = new ArrayList<Object>();
							for(int k = 0; k < ls.size(); k++) {
								Object v = string2Object(ls.get(k), inner.getSimpleName());
								if(v == null) {
									// A non-basic item's text is the content of the nested
									// element, parsed as a document of its own.
									newls.add(fromXml(ls.get(k), inner));
								}
								else {
									newls.add(v);
								}
							}
							field.set(ret, newls);
						}
						else {
							field.set(ret, fromXml(ls.get(0), field.getType()));
						}
					}
					else {
						field.set(ret, fieldValue);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}
	
	public String toXml(Object obj) {
		String result = "";
		try {
			// If reflection throws, the exception is printed and the result stays empty.
			result = obj2Xml(obj, "");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return result;
	}
}
