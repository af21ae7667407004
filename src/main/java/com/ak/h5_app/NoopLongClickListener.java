/*
 * Long-click listener that returns true, consuming every long press so the web view's own
 * long-press handling does not run.
 */
package com.ak.h5_app;

import android.view.View;

class NoopLongClickListener implements View.OnLongClickListener{
		final MainActivity activity;

	NoopLongClickListener(MainActivity mainActivity){
		this.activity = mainActivity;
	}

	@Override
            public boolean onLongClick(View v){
                return true;
            }
        }
