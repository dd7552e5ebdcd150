/*
 * Collects the values sent to create a pay order: who the app and device are, the user and
 * language, the product with its price, the pay channel, and the ad and channel ids. Values go in
 * only through the setters, and the class has no getters and no other behaviour. Nothing here
 * checks a value or fills in a default. Any string left unset stays null, and amount stays 0.
 */
package com.common.pay;

/**
 * A new order, with the app's, device's and channel's values.
 */
public class PayNewOrderIn {
    /**
     * Each setter stores what it is given as is, so a null or empty string passes through
     * unchanged.
     */
    private String dbtId;
    private String gameId;
    private String appVer;
    private String pkg;
    private String chnl;
    private String model;
    private String osVer;
    private String deviceId;
    private String userId;
    private String lang;
    private String prodId;
    private String prodName;
    private String body;
    /**
     * Held as a float, which keeps about seven significant digits, so a price such as 0.1 is
     * stored only approximately; 0 when setAmount is never called.
     */
    private float amount;
    private String payChnl;
    private String instVer;
    private String androidId;
    private String ext1;
    private String ext2;
    private String chnlFlag;
    private String chnlCountry;
    private String chnlAb;
    private String chnlAzb;
    private String gaid;
    private String afid;
    private String oaid;
    private String adid;
    private String chnl2Flag;
    private String bizInfo;
    private String ext3;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Accepts any float; zero, negative values and NaN are not rejected here.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setPayChnl(String payChnl) {
        this.payChnl = payChnl;
    }

    public void setInstVer(String instVer) {
        this.instVer = instVer;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setChnlFlag(String chnlFlag) {
        this.chnlFlag = chnlFlag;
    }

    public void setChnlCountry(String chnlCountry) {
        this.chnlCountry = chnlCountry;
    }

    public void setChnlAb(String chnlAb) {
        this.chnlAb = chnlAb;
    }

    public void setChnlAzb(String chnlAzb) {
        this.chnlAzb = chnlAzb;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setAfid(String afid) {
        this.afid = afid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setChnl2Flag(String chnl2Flag) {
        this.chnl2Flag = chnl2Flag;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
}
