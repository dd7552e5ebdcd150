/*
 * A single static lookup that returns the ConfigReader value directly, with no default and no
 * caching.
 */
package com.common.pay;

import config.ConfigReader;

/**
 * The pay platform this build uses.
 */
public class PayManagerCom {

    /**
     * The manifest's PAY_PLAT_KEY.
     */
    public static String getPlatKeyStatic() {
        return ConfigReader.getValue("PAY_PLAT_KEY");
    }
}
