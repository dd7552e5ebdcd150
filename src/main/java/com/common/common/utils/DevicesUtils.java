/*
 * A static field with no synchronization; setOaid stores whatever it receives, null included.
 */
package com.common.common.utils;

/**
 * The device's OAID, as the OAID service hands it over; "" until then.
 */
public class DevicesUtils {
    private static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String id) {
        oaid = id;
    }
}
