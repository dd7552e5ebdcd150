/*
 * Sends debug messages to the Android log under one fixed tag.
 */
package util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "DBT-LOG";

    public static void LogDByDebug(String msg) {
        Log.d(TAG, msg);
    }
}
