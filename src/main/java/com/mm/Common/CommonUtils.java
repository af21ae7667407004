package com.mm.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

/**
 * Helpers for reading the play window's XML attributes and images.
 */
public class CommonUtils
{
	/**
	 * Returns the attribute's text, or null when it is absent. A resource reference comes back
	 * without its '@', as "type/name" or as the numeric id, which Resources.getIdentifier accepts.
	 */
	public static String getAttrValue(AttributeSet attrs, String attrName)
	{
		for (int i = 0; i < attrs.getAttributeCount(); i++)
		{
			if (attrName.equals(attrs.getAttributeName(i)))
			{
				String value = attrs.getAttributeValue(i);
				return value != null && value.startsWith("@") ? value.substring(1) : value;
			}
		}
		return null;
	}

	/**
	 * Returns null for resource id 0.
	 */
	public static Bitmap loadBitmap(Context context, int resId)
	{
		if (resId == 0)
			return null;
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
