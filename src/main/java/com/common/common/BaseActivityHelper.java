/*
 * Two static readers over SharedPreferences. One reads a cached config value; the other records
 * the version name on first use and returns that stored value afterwards.
 */
package com.common.common;

import android.content.Context;

import com.common.common.utils.SharedPreferencesUtil;

/**
 * Values kept on the device: the online config as cached there, and the version first installed.
 */
public class BaseActivityHelper {
    /**
     * Names its own preferences file, separate from the file SharedPreferencesUtil uses.
     */
    private static final String ONLINE_CONFIG = "online_config";

    /**
     * The cached online config value for key, or "" when none is cached.
     */
    public static String getOnlineConfigParams(String key) {
        return UserAppHelper.curApp().getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * The version name seen on the first call, kept on the device from then on.
     */
    public static String getInstallVersion(Context context) {
        String version = SharedPreferencesUtil.getInstance().getString(context, "install_version", "");
        // An empty stored value counts as not yet stored. When getVersionName gives "", that "" is
        // what gets stored, so the lookup repeats on every later call.
        if (version.isEmpty()) {
            version = UserAppHelper.getVersionName(context);
            SharedPreferencesUtil.getInstance().putString(context, "install_version", version);
        }
        return version;
    }
}
