/*
 * A stateless singleton that reads and writes strings in the private preferences file named by
 * FILE, through whatever Context the caller passes.
 */
package com.common.common.utils;

import android.content.Context;

/**
 * The app's own values kept on the device.
 */
public class SharedPreferencesUtil {
    private static final String FILE = "common_prefs";
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
