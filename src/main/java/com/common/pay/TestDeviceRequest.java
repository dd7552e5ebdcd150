/*
 * Collects the ids sent to report this device as a test device: the dbt id, the device id, the app
 * version and package, and the oaid.
 */
package com.common.pay;

/**
 * Reports this device as a test device.
 */
public class TestDeviceRequest {
    private String dbtId;
    private String deviceId;
    private String appVer;
    private String pkg;
    /**
     * Stays null when never set; no setter fills it from another id.
     */
    private String oaid;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
