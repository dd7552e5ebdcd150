package com.common.route.redeem;

/**
 * Handed to the redeem module, which alone calls it.
 */
public interface RedeemCallback {
}
