/*
 * Shows a Vungle interstitial as a hot-start splash ad. startRequestAd reads an app id and a
 * placement id from the config and initialises the SDK. loadAd then creates an InterstitialAd
 * whose listener turns Vungle load, impression, click, end and failure events into splash
 * notifications. startShowAd plays the ad on the UI thread, only when the loaded ad reports it can
 * play.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;

import adconfig.AdListener;
import config.SplashPlatConfig;
import listener.SplashListener;
import util.LogUtils;

public class VungleHotSplashAdapter extends BaseSplashAdapter {
    private static final String TAG = "------Vungle HotSplash ";

    // 渠道ID
    public static final int ADPLAT_ID = 111;
    private String mPid;
    private InterstitialAd mInterstitialAd;

    public VungleHotSplashAdapter(ViewGroup viewGroup, Context ctx, SplashPlatConfig config, AdListener adListener, SplashListener listener) {
        super(viewGroup, ctx, config, adListener, listener);
    }

    @Override
    public boolean startRequestAd() {
        // ctx is cast to Activity, so it must be one.
        if (ctx == null || ((Activity) ctx).isFinishing()) return false;
        String[] adIds = adPlatConfig.adIdVals.split(",");
        // Needs two values: "a1,p1" gives app id "a1" and placement "p1"; any further values are
        // ignored.
        if (adIds.length < 2) return false;
        String appId = adIds[0];
        mPid = adIds[1];
        log("广告开始 ");
        log("appid: " + appId + " placementId:" + mPid);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(mPid)) {
            log("ID 填写异常");
            return false;
        }

        // An init failure is reported as a request failure.
        VungleSdkManager.getInstance().initSDK(ctx, appId, new SdkInitCallbacks.SdkInitListener() {
            @Override
            public void onInitSucceed(Object o) {
                loadAd();
            }

            @Override
            public void onInitFail(Object o) {
                notifyRequestAdFail("init fail");
            }
        });
        return true;
    }

    private void loadAd() {
        // Each load creates a new ad object and replaces any previous one.
        mInterstitialAd = new InterstitialAd(ctx, mPid, new AdConfig());
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(@NonNull BaseAd baseAd) {
                log("onAdClicked ");
                notifyClickAd();
            }

            @Override
            public void onAdEnd(@NonNull BaseAd baseAd) {
                log("onAdEnd ");
                notifyCloseAd();
            }

            @Override
            public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                log("onAdFailedToLoad " + vungleError.getErrorMessage());
                notifyRequestAdFail(vungleError.getErrorMessage());
            }

            @Override
            public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                log("onAdFailedToPlay:" + vungleError.getErrorMessage());
                // A play failure is reported as a show error and then as a close, so the splash
                // flow ends.
                notifyShowAdError(vungleError.getCode(), vungleError.getErrorMessage());
                notifyCloseAd();
            }

            @Override
            public void onAdImpression(@NonNull BaseAd baseAd) {
                log("onAdImpression ");
                // The impression callback, not onAdStart, is what reports the splash as shown.
                notifyShowAd();
            }

            @Override
            public void onAdLeftApplication(@NonNull BaseAd baseAd) {

            }

            @Override
            public void onAdLoaded(@NonNull BaseAd baseAd) {
                log("onAdLoaded ");
                // Passes an empty creative id when baseAd is null.
                setCreativeId(baseAd != null ? baseAd.getCreativeId() : "");
                notifyRequestAdSuccess();
            }

            @Override
            public void onAdStart(@NonNull BaseAd baseAd) {

            }
        });
        mInterstitialAd.load(null);
    }

    private void showSplashAd() {
        // Plays only when an ad exists and the SDK says it can play; otherwise the show request
        // does nothing.
        if (isLoaded()) {
            log("showSplashAd ");
            mInterstitialAd.play(ctx);
        }
    }

    @Override
    public void startShowAd() {
        log(" startShowAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) return;
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSplashAd();
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return mInterstitialAd != null && mInterstitialAd.canPlayAd();
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut 超时");
    }

    private void log(String msg) {
        LogUtils.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }
}
