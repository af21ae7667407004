package com.easemob.chatuidemo.activity;

import android.app.Activity;

/** Stand-in for the chat demo's main screen (part of the outside chat SDK, not rebuilt): an empty screen. */
public class HuanXinMainActivity extends Activity {
}
