// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): what its
// full-screen ads (app-open, interstitial) share.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;

import java.util.UUID;

/**
 * A full-screen ad for one ad unit. A load answers on the main looper with a fill (network
 * "AppLovin", unless a test or run names the next one), then its creative id; or with the error a
 * test or run has asked for. Shown, it reports displayed and its revenue, or the display error a test
 * or run has asked for; the person closes or clicks it with hide() and click().
 */
public abstract class MaxFullscreenAd {
    private static final String NETWORK = "AppLovin";
    private static String nextNetworkName = NETWORK;
    private static double nextRevenue;
    private static MaxError nextError;
    private static MaxError nextShowError;
    private static MaxFullscreenAd showing;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAdReviewListener reviewListener;
    private MaxAd loadedAd;
    private MaxAd shownAd;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * A test's or run's call: the next load is filled by this network with this revenue.
     */
    public static void fillNext(String networkName, double revenue) {
        nextNetworkName = networkName;
        nextRevenue = revenue;
    }

    /**
     * A test's or run's call: the next load fails with this error.
     */
    public static void failNextLoad(int code, String message) {
        nextError = new MaxError(code, message);
    }

    /**
     * A test's or run's call: the next show fails with this error.
     */
    public static void failNextShow(int code, String message) {
        nextShowError = new MaxError(code, message);
    }

    /**
     * The ad on screen now, or null.
     */
    public static MaxFullscreenAd showing() {
        return showing;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setAdReviewListener(MaxAdReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    public void loadAd() {
        final MaxError error = nextError;
        // The fill's network and revenue are whatever fillNext last set, else AppLovin and 0, and
        // both reset after each load; in the SDK they come from the ad the auction served.
        final MaxAd fill = new MaxAd(adUnitId, nextNetworkName, nextRevenue);
        nextError = null;
        nextNetworkName = NETWORK;
        nextRevenue = 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, error);
                    }
                    return;
                }
                loadedAd = fill;
                if (listener != null) {
                    listener.onAdLoaded(fill);
                }
            }
        });
        if (error == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (reviewListener != null) {
                        // Each successful load here makes a new random UUID as the creative id,
                        // whereas the SDK's id names the creative it actually served.
                        reviewListener.onCreativeIdGenerated(UUID.randomUUID().toString(), fill);
                    }
                }
            });
        }
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * Puts the loaded ad on screen; it is displayed on the next main-loop pass, unless closed first.
     */
    public void showAd() {
        if (loadedAd == null) {
            return;
        }
        final MaxAd ad = loadedAd;
        final MaxError error = nextShowError;
        loadedAd = null;
        nextShowError = null;
        if (error != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdDisplayFailed(ad, error);
                    }
                }
            });
            return;
        }
        shownAd = ad;
        showing = this;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (shownAd != ad) {
                    return;
                }
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            }
        });
    }

    /**
     * The person closes the ad on screen.
     */
    public void hide() {
        MaxAd ad = shownAd;
        if (ad == null) {
            return;
        }
        shownAd = null;
        if (showing == this) {
            showing = null;
        }
        if (listener != null) {
            listener.onAdHidden(ad);
        }
    }

    /**
     * The person clicks the ad on screen.
     */
    public void click() {
        if (shownAd != null && listener != null) {
            listener.onAdClicked(shownAd);
        }
    }
}
