/*
 * Collects the values for asking which orders still have to be fixed: the app by its ids, channel,
 * package and version, and the caller by device and user.
 */
package com.common.pay;

/**
 * The query for orders paid but not yet delivered to this device.
 */
public class PayQueryFixOrderIn {
    /**
     * dbtId and appId are separate fields; neither is filled from the other here, and unset values
     * stay null.
     */
    private String dbtId;
    private String appId;
    private String chnl;
    private String pkg;
    private String appVer;
    private String deviceId;
    private String userId;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
