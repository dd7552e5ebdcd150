/*
 * Base for one ad platform's adapter in one slot. It holds the context, the slot's config and the
 * root view. It also holds the two listeners: the request's outcome goes to the AdListener, and
 * what happens to the shown ad goes to the status listener. Subclasses load and show ads and call
 * the notify helpers, and each helper skips a listener that is null. The caller's timeout goes
 * through timeOut, which sets the shared flag before the subclass's hook runs.
 */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import adconfig.AdListener;
import adconfig.AdPlatConfig;
import adlistener.AdStatusListener;
import adrender.NativeAdRenderer;

/**
 * One ad platform's request and show for one slot. The request's outcome goes to the AdListener,
 * what happens to the shown ad to the status listener.
 */
public abstract class BaseAdapter {
    protected Context ctx;
    protected AdPlatConfig adPlatConfig;
    protected ViewGroup rootView;
    /**
     * Volatile because timeOut may run on a different thread from the one where the ad's callbacks
     * check it.
     */
    protected volatile boolean isTimeOut;
    protected String creativeId;
    protected AdListener adListener;
    protected AdStatusListener statusListener;

    public BaseAdapter(ViewGroup rootView, Context ctx, AdPlatConfig adPlatConfig, AdListener adListener, AdStatusListener statusListener) {
        this.rootView = rootView;
        this.ctx = ctx;
        this.adPlatConfig = adPlatConfig;
        this.adListener = adListener;
        this.statusListener = statusListener;
    }

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    public abstract void onFinishClearCache();

    /**
     * The caller's request timeout: marks the request timed out, then runs the type's timeout hook.
     */
    public void timeOut() {
        // Set before the hook runs, so the hook and any callback after it already see the request
        // as timed out.
        isTimeOut = true;
        requestTimeOut();
    }

    /**
     * Does nothing by default; subclasses override it to react to a timeout.
     */
    public void requestTimeOut() {
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    protected void notifyRequestAdSuccess() {
        if (adListener != null) {
            // Reports a price of 0; interstitial adapters use their own overload to report a bid
            // price.
            adListener.onRequestAdSuccess(0);
        }
    }

    protected void notifyRequestAdFail(String error) {
        if (adListener != null) {
            adListener.onRequestAdFail(error);
        }
    }

    protected void notifyShowAd() {
        if (statusListener != null) {
            statusListener.onShowAd();
        }
    }

    protected void notifyShowAdError(int code, String msg) {
        if (statusListener != null) {
            statusListener.onShowAdError(code, msg);
        }
    }

    protected void notifyClickAd() {
        if (statusListener != null) {
            statusListener.onClickAd();
        }
    }

    protected void notifyCloseAd() {
        if (statusListener != null) {
            statusListener.onCloseAd();
        }
    }

    /**
     * Adds the rendered ad's layout to the root view.
     */
    protected void addAdView(NativeAdRenderer renderer) {
        // Needs a root view; interstitial adapters are built with a null one, so a call from one
        // throws NullPointerException.
        rootView.addView(renderer.getNativeAdLayout());
    }
}
