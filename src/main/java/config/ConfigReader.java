/*
 * Reads the app's values from the meta-data of the application entry in its manifest.
 */
package config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.common.common.UserAppHelper;

/**
 * Reads the app's configuration from the manifest's meta-data.
 */
public class ConfigReader {

    /**
     * The value under the first of the names that the manifest sets, as text; "" when it sets none.
     */
    public static String getValue(String... names) {
        Bundle metaData;
        try {
            // Looks up the current app's own package, so only that package's meta-data is read.
            ApplicationInfo info = UserAppHelper.curApp().getPackageManager()
                    .getApplicationInfo(UserAppHelper.curApp().getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is the one answer for any failure, so callers cannot tell a failed
            // lookup from a missing key.
            return "";
        }
        // Without meta-data every name is missing and "" comes back.
        if (metaData != null) {
            // Names are tried in order: with names "A" and "B" where only B is set to 5, the
            // result is "5".
            for (String name : names) {
                if (metaData.containsKey(name)) {
                    // Numeric values come back as numbers.
                    return String.valueOf(metaData.get(name));
                }
            }
        }
        return "";
    }
}
