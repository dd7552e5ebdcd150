/*
 * Returns the lowercase ISO language code of the context's current configuration locale, such as
 * "en"; the singleton holds no state.
 */
package com.common.common.utils;

import android.content.Context;

/**
 * The language the app shows.
 */
public class LocaleUtils {
    private static final LocaleUtils instance = new LocaleUtils();

    public static LocaleUtils getInstance() {
        return instance;
    }

    public String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
