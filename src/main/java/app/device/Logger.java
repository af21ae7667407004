/*
 * Thin static wrappers that forward a tag and message to android.util.Log.
 */
package app.device;

import android.util.Log;

public class Logger {

    static public void logDebug(String TAG,String msg){
        Log.d(TAG,msg);
    }

    static public void logError(String TAG,String msg){
        Log.e(TAG,msg);
    }
}
