/*
 * A SeekBar whose touch input can be switched off with setCanTouchAble. Touch is allowed by
 * default.
 */
package com.velvara.hsviewclientsdkdemo.mediaplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class RecoderSeekBar extends SeekBar {

	private boolean canTouch = true;
	
	public RecoderSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecoderSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecoderSeekBar(Context context) {
		super(context);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {  
		if (!this.canTouch) {
			// Returning true consumes the event, so the bar neither moves nor passes the touch on
			// while touch is off.
			return true;
		}
		
        return super.onTouchEvent(event);  
    }  
	
	
	public void setCanTouchAble(boolean canTouch) {
		this.canTouch = canTouch;
	}

}
