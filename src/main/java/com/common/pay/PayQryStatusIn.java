/*
 * Holds the ids sent when asking for the pay status of orders.
 */
package com.common.pay;

/**
 * The query for the pay status of orders.
 */
public class PayQryStatusIn {
    private String dbtId;
    private String appId;
    /**
     * All order numbers travel in this one String; nothing here sets how they are joined.
     */
    private String orderNos;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }
}
