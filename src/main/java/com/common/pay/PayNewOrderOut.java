/*
 * Holds the answer to a new-order call: the common result fields plus orderNo.
 */
package com.common.pay;

/**
 * The answer to a new order: the order's number.
 */
public class PayNewOrderOut extends NetResultBean {
    public String orderNo;
}
