/*
 * Holds one known APP_TYPE value, for comparing against UserAppHelper.getAppType().
 */
package com.common.common;

/**
 * Values of the manifest's APP_TYPE.
 */
public class AppType {
    public static final String SDK = "sdk";
}
