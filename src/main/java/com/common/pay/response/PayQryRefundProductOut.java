/*
 * Holds the common result fields plus the numbers of the refunded orders that are still to be
 * handled.
 */
package com.common.pay.response;

import com.common.pay.NetResultBean;

import java.util.List;

/**
 * The answer to a refund query: the refunded orders whose items are still to be taken back.
 */
public class PayQryRefundProductOut extends NetResultBean {
    public List<String> orderNos;
}
