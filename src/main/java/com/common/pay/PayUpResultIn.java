/*
 * Collects the values of one pay result for upload: the order and the platform's order number,
 * status and date, the message and receipt, amount and currency, product count and order type. All
 * values are stored unchecked.
 */
package com.common.pay;

/**
 * A pay result uploaded to the pay server.
 */
public class PayUpResultIn {
    private String dbtId;
    private String orderNo;
    private String payStatus;
    /**
     * The pay date is a plain String; no format is enforced here.
     */
    private String payDate;
    private String platOrderNo;
    private String resMsg;
    private String receipt;
    /**
     * A float price, so it is only as exact as about seven significant digits; 0 when never set.
     */
    private float amount;
    private String currency;
    /**
     * The product count defaults to 0 when never set; negative counts are not rejected.
     */
    private int prodNum;
    /**
     * The order type is a String here, while VerifyOrderIn holds its order type as an int.
     */
    private String orderType;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProdNum(int prodNum) {
        this.prodNum = prodNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
