/*
 * Holds a normal and a focus background for a view, each as a drawable resource ID or a literal
 * color. setColor resolves both from strings, and setNormalBackground and setFocusBackground apply
 * them, with the resource ID taking priority.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ControlColor {

	int mFocus_ID = 0;
	int mNormal_ID = 0;

	int mFocus_Color = 0;
	int mNormal_Color = 0;

	public static int getColorValue(String value) {
		return Color.parseColor(value);
	}

	/**
	 * Accepts only strings longer than six characters that start with '#': "#FF0000" passes,
	 * "#F00" does not.
	 */
	public static boolean isColorValue(String value) {

		if (value == null) {
			return false;
		}

		if (value.length() <= 6) {
			return false;
		}

		if (value.charAt(0) != '#') {
			return false;
		}

		return true;

	}

	public int getResourceID(String strResource, Context context) {

		if (strResource == null || context == null) {

			return 0;
		} else {

			// With no type given, the name must carry its type, e.g. "drawable/bg"; an unknown
			// name yields 0.
			return context.getResources().getIdentifier(strResource, null,
					context.getPackageName());

		}
	}

	public void setColor(Context context, String strNormalColor,
			String strFocusColor, int defaultColor) {

		mFocus_ID = this.getResourceID(strFocusColor, context);

		// A resolved resource wins; otherwise a valid color literal is used, and anything else
		// falls back to defaultColor.
		if (mFocus_ID == 0 && isColorValue(strFocusColor)) {

			mFocus_Color = getColorValue(strFocusColor);

		} else {

			mFocus_Color = defaultColor;
		}

		mNormal_ID = this.getResourceID(strNormalColor, context);

		if (mNormal_ID == 0 && isColorValue(strNormalColor)) {
			mNormal_Color = getColorValue(strNormalColor);

		} else {
			mNormal_Color = defaultColor;
		}

	}

	public void setFocusBackground(View control) {

		if (mFocus_ID != 0) {
			control.setBackgroundResource(mFocus_ID);
		} else {
			control.setBackgroundColor(mFocus_Color);
		}
	}

	public void setNormalBackground(View control) {

		if (mNormal_ID != 0) {
			control.setBackgroundResource(mNormal_ID);
		} else {
			control.setBackgroundColor(mNormal_Color);
		}
	}

}
