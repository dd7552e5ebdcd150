/*
 * Base for interstitial adapters shown as video. The same InterstitialListener serves as the
 * status listener and also hears the video's start, completion, reward and close. Bidding is
 * derived from getSDKPrice, and a C2S subclass overrides the price and timeout hooks. The slot key
 * and the timeout_show event let an ad kept after a timeout be matched to the slot and reported
 * when shown.
 */
package com.jh.adapters;

import android.content.Context;

import adconfig.AdListener;
import config.InterstitialPlatConfig;
import listener.InterstitialListener;
import logging.StatEvents;

import java.util.HashMap;

/**
 * An interstitial shown as a video. A client-side bidding (C2S) adapter reports its price and may
 * keep a request that timed out for the next request of the same slot.
 */
public abstract class BaseInterstitialAdapter extends BaseAdapter {
    /**
     * Kept as its own typed field because the base class stores it only as an AdStatusListener,
     * which has no video callbacks.
     */
    private final InterstitialListener interstitialListener;

    public BaseInterstitialAdapter(Context ctx, InterstitialPlatConfig config, AdListener adListener, InterstitialListener listener) {
        // There is no root view for an interstitial, so addAdView must not be used here.
        super(null, ctx, config, adListener, listener);
        this.interstitialListener = listener;
    }

    public abstract boolean isLoaded();

    public double getSDKPrice() {
        return 0;
    }

    public boolean isBidding() {
        // Derived from the price: a subclass that reports 0.5 counts as bidding, while the default
        // 0 does not.
        return getSDKPrice() > 0;
    }

    public boolean isRequestingC2SInstanceAds() {
        return false;
    }

    public void requestC2STimeOut() {
    }

    @Override
    public void requestTimeOut() {
        // Routes the base class's timeout, which runs after isTimeOut is set, to the C2S hook.
        requestC2STimeOut();
    }

    /**
     * Fields that the adapter's fill adds to its reports.
     */
    public HashMap<String, Object> getExtraReportParameter() {
        return new HashMap<>();
    }

    /**
     * The slot's key: platform, adz code and adz type.
     */
    public String getPlatAdzCodeAdzTypeKey() {
        // Joins platform, adz code and adz type with underscores; platId 3, adzCode "abc" and
        // adzType 1 give "3_abc_1".
        return adPlatConfig.platId + "_" + adPlatConfig.adzCode + "_" + adPlatConfig.adzType;
    }

    /**
     * Passes the bid price to the AdListener, where the base class always reports 0.
     */
    protected void notifyRequestAdSuccess(double price) {
        if (adListener != null) {
            adListener.onRequestAdSuccess(price);
        }
    }

    protected void notifyVideoStarted() {
        if (interstitialListener != null) {
            interstitialListener.onVideoStarted();
        }
    }

    protected void notifyVideoCompleted() {
        if (interstitialListener != null) {
            interstitialListener.onVideoCompleted();
        }
    }

    protected void notifyVideoRewarded(String reward) {
        if (interstitialListener != null) {
            interstitialListener.onVideoRewarded(reward);
        }
    }

    protected void notifyCloseVideoAd() {
        if (interstitialListener != null) {
            interstitialListener.onCloseVideoAd();
        }
    }

    /**
     * Reports that an ad kept after a request timeout was shown, with its code.
     */
    protected void adsOnAdTimeOutShowNewEvent(int code) {
        // Builds a new map for each event with the platform, adz code and the code given.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("platId", adPlatConfig.platId);
        fields.put("adzCode", adPlatConfig.adzCode);
        fields.put("code", code);
        StatEvents.onEvent("timeout_show", fields);
    }
}
