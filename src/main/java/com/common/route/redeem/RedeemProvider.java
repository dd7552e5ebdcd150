/*
 * Declares the redeem-code operations; each one delivers its answer to the RedeemCallback it is
 * given, not as a return value.
 */
package com.common.route.redeem;

/**
 * Redeem codes as the redeem module provides them; answers reach the callback.
 */
public interface RedeemProvider {

    void redeemGetAllInfo(RedeemCallback callback);

    void redeemVerifyCode(String redeemCode, RedeemCallback callback);

    void redeemGetCode(String productId, RedeemCallback callback);

    void redeemOffCode(String productId, String engineKey, RedeemCallback callback);
}
