/*
 * Sends pay performance fields to the statistics log under the one event name "pay_performance".
 */
package com.common.pay;

import java.util.Map;

import logging.StatEvents;

/**
 * The pay module's statistics events.
 */
public class PayStatisticUtil {

    public static void payPerformanceEvent(Map<String, Object> fields) {
        StatEvents.onEvent("pay_performance", fields);
    }
}
