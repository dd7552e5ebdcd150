/*
 * Collects the values of one purchase sent for verification: the channel, our order number and the
 * platform's, the product and quantity, the order type, the credentials, and who is buying. Every
 * value is stored as given.
 */
package com.common.pay;

/**
 * An order's purchase, sent to the pay server to be verified.
 */
public class VerifyOrderIn {
    private String chnl;
    private String orderNo;
    private String platOrderNo;
    /**
     * Defaults to 0 when never set; nothing here requires a positive quantity.
     */
    private int quantity;
    private String productId;
    /**
     * An int here, unlike the String order type in PayUpResultIn, so callers must convert between
     * the two.
     */
    private int orderType;
    /**
     * The credentials travel as one opaque String and are not parsed here.
     */
    private String credentials;
    private String pkgName;
    private String group;
    private String userId;
    private String clientId;

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
