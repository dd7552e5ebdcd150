/*
 * Adds a map from product id to status text to the inherited code and message.
 */
package com.common.ad.googlepay;

import com.common.pay.NetResultBean;

import java.util.Map;

/**
 * The answer to a subscription query: each product id's pay status.
 */
public class QuerySubsResponse extends NetResultBean {
    public Map<String, String> statuses;
}
