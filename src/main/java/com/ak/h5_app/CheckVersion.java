/*
 * Empty Activity subclass with no behavior of its own.
 */
package com.ak.h5_app;

import android.app.Activity;

public class CheckVersion extends Activity {

}
