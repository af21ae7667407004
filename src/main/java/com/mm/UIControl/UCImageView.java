package com.mm.UIControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image button with a normal and a focus image. A null image shows nothing in that state.
 */
public class UCImageView extends ImageView
{
	private Bitmap mNormalSrc;
	private Bitmap mFocusSrc;
	private boolean mTouchEnable = true;

	public UCImageView(Context context)
	{
		super(context);
	}

	public void setNormalSrc(Bitmap bitmap)
	{
		mNormalSrc = bitmap;
	}

	public void setFocusSrc(Bitmap bitmap)
	{
		mFocusSrc = bitmap;
	}

	public void setTouchEnable(boolean enable)
	{
		mTouchEnable = enable;
	}

	public void setNormalState()
	{
		setImageBitmap(mNormalSrc);
	}

	public void setFocusState()
	{
		setImageBitmap(mFocusSrc);
	}

	/**
	 * A view with touch disabled lets the touch pass to its parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mTouchEnable && super.onTouchEvent(event);
	}
}
