/*
 * Static helpers that look up the redeem provider in the service registry on every call and pass
 * each request, with its callback, straight to it. When no provider is registered, the request is
 * dropped silently and the callback is not invoked, so callers get no reply.
 */
package app.redeem;

import com.common.route.redeem.RedeemCallback;
import com.common.route.redeem.RedeemProvider;

import routing.ServiceLocator;

public class RedeemHelper {

    public static void fetchAllRedeemInfo(RedeemCallback callback) {
        RedeemProvider provider = ServiceLocator.getRegistry().get(RedeemProvider.class);
        if (provider != null) {
            provider.redeemGetAllInfo(callback);
        }
    }

    public static void verifyRedeemCode(String redeemCode, RedeemCallback callback) {
        RedeemProvider provider = ServiceLocator.getRegistry().get(RedeemProvider.class);
        if (provider != null) {
            provider.redeemVerifyCode(redeemCode, callback);
        }
    }

    public static void getRedeemCode(String productId, RedeemCallback callback) {
        RedeemProvider provider = ServiceLocator.getRegistry().get(RedeemProvider.class);
        if (provider != null) {
            provider.redeemGetCode(productId, callback);
        }
    }

    /**
     * Passes productId and engineKey through unchanged, in that order.
     */
    public static void offRedeemCode(String productId, String engineKey, RedeemCallback callback) {
        RedeemProvider provider = ServiceLocator.getRegistry().get(RedeemProvider.class);
        if (provider != null) {
            provider.redeemOffCode(productId, engineKey, callback);
        }
    }
}
