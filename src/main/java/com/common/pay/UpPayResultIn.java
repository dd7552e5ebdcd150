/*
 * Collects the values for reporting how delivering an order again ended: the ids, the order
 * number, a result and a fail message.
 */
package com.common.pay;

/**
 * The result of delivering an order again.
 */
public class UpPayResultIn {
    private String dbtId;
    private String appId;
    private String orderNo;
    /**
     * The result and fail message are free strings that nothing here checks against each other.
     */
    private String result;
    private String failMsg;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }
}
