/*
 * Collects the values for reporting how delivering one order's items ended: which order it was,
 * its status, the platform's order number, when it finished, a message and the receipt.
 */
package com.common.pay;

/**
 * The result of delivering an order's items, uploaded to the pay server.
 */
public class PaySendResultIn {
    private String dbtId;
    private String appId;
    private String orderNo;
    /**
     * The status is free text; the values that count are not defined in this class.
     */
    private String status;
    private String platOrderNo;
    /**
     * The finish date is a plain String; no date format is enforced here.
     */
    private String finishDate;
    private String resMsg;
    private String receipt;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
