/*
 * Static helpers for two ConfigReader lookups, string reversal, and dp-to-pixel conversion.
 */
package com.common.common.utils;

import android.content.Context;

import config.ConfigReader;

public class CommonUtil {

    public static String getGameId(Context context) {
        return ConfigReader.getValue("GAME_ID");
    }

    public static String getAdzConfigAppId() {
        return ConfigReader.getValue("ADZ_CONFIG_APP_ID");
    }

    public static String getReverseString(String str) {
        return new StringBuilder(str).reverse().toString();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5, plus
        // 0.5 is 28.0, which casts to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
