/*
 * Static state holds the Application passed to init, and the single instance holds the main
 * Activity passed to setMainAct; both stay null until set. The other static methods read config
 * keys through ConfigReader, the package's versionName, the device model and the Android id.
 */
package com.common.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import config.ConfigReader;

/**
 * The app and its main Activity, as the launcher registers them, and the app's identity values.
 */
public class UserAppHelper {
    private static final UserAppHelper instance = new UserAppHelper();
    /**
     * Static and set only by init; curApp and getAndroidId read it, so init must run before either
     * is called.
     */
    private static Application app;
    /**
     * Keeps a strong reference to the Activity until it is replaced; nothing here clears it.
     */
    private Activity mainAct;

    private UserAppHelper() {
    }

    public static UserAppHelper getInstance() {
        return instance;
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application curApp() {
        return app;
    }

    public void setMainAct(Activity activity) {
        mainAct = activity;
    }

    public Activity getMainAct() {
        return mainAct;
    }

    public static String getAppType() {
        return ConfigReader.getValue("APP_TYPE");
    }

    public static String getUmengAppKey() {
        return ConfigReader.getValue("UMENG_APPKEY");
    }

    public static String getAppChannel() {
        return ConfigReader.getValue("UMENG_CHANNEL");
    }

    /**
     * The versionName of the given context's package, or "" when the package manager has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName becomes "", so this method never returns null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getMode() {
        return Build.MODEL;
    }

    /**
     * The device id: the Android id. Every caller passes false; the flag changes nothing here.
     */
    public static String getDeviceId(boolean refresh) {
        return getAndroidId();
    }

    public static String getAndroidId() {
        // Reads app directly, so calling this before init throws NullPointerException; a null id
        // becomes "".
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
