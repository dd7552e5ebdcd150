/*
 * Holds the common result fields plus a map from each order number to its status.
 */
package com.common.pay;

import java.util.Map;

/**
 * The answer to a status query: each order number's pay status.
 */
public class PayQryStatusOut extends NetResultBean {
    public Map<String, String> statuses;
}
