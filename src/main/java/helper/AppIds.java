/*
 * Gives the app's dbt id, read fresh from the manifest each time, and the afid, kept in a static
 * field until it is set.
 */
package helper;

import android.content.Context;

import config.ConfigReader;

/**
 * The app's ids: the dbt id from the manifest, and the attribution id once the attribution service
 * hands it over ("" until then).
 */
public class AppIds {
    private static String afid = "";

    /**
     * The context is not used; the id comes from the DBT_ID meta-data, and the answer is "" when
     * that is not set.
     */
    public static String getDbtId(Context context) {
        return ConfigReader.getValue("DBT_ID");
    }

    public static String getAfid(Context context) {
        return afid;
    }

    public static void setAfid(String id) {
        afid = id;
    }
}
