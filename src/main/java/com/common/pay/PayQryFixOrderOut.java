/*
 * Holds the common result fields plus the numbers of the orders still to be fixed.
 */
package com.common.pay;

import java.util.List;

/**
 * The answer to a fix-order query: the orders paid but not yet delivered.
 */
public class PayQryFixOrderOut extends NetResultBean {
    public List<String> orderNos;
}
