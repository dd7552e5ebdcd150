/*
 * Loads and shows an AppLovin MAX interstitial for a client-to-server bidding slot. startRequestAd
 * initialises the SDK, then either takes over a ready ad left in MaxAdCacheManager by an earlier
 * timed-out request or starts a fresh load. When a request times out, requestC2STimeOut moves a
 * load still in flight into that cache under the same key, so a later request can reuse it. Load
 * results pass through notifyAdLoad, which stores the revenue as ecpm and reports success. The
 * shared maxAdListener turns display, hide, click and failure events into the base class
 * notifications.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import adconfig.AdListener;
import config.InterstitialPlatConfig;
import listener.InterstitialListener;
import util.LogUtils;

import java.util.HashMap;

public class MaxC2SInterstitialAdapter extends BaseInterstitialAdapter {

    // 渠道ID
    public static final int ADPLAT_C2S_ID = 242;
    //日志TAG
    public static final String TAG = "------Max C2S Inters To Video ";
    // 请求广告的pid
    private String mPid;
    // 加载成功的网络名字(AppLovin、APPLOVIN_EXCHANGE)
    private String mIntersLoadName;
    // 加载成功的网络名字(AppLovin)
    private static final String NETWORKNAME = "AppLovin";
    // 加载成功的网络名字(APPLOVIN_EXCHANGE)
    private static final String NETWORKNAME_EXCHANGE = "APPLOVIN_EXCHANGE";

    // 插屏 信息
    private MaxInterstitialAd interstitialAd;

    // 是否有进行调用加载广告
    private boolean isStartLoad;
    // 是否成功获取缓存实例
    private boolean isCacheInstance;
    // 是否可以上报视频完成回调
    private volatile boolean canReportVideoComplete = false;
    // 广告价格(ecpm)
    private double ecpm = 0;
    /**
     * Set to the cache entry at timeout when the creative id is not yet known, so a later creative
     * id reaches the entry.
     */
    private MaxAdReviewListener maxCreativeIdListener;

    /**
     * Extra report fields, refilled per request by setBidPlatformId.
     */
    private volatile HashMap<String, Object> extraReportParameter = new HashMap<>();

    public MaxC2SInterstitialAdapter(Context ctx, InterstitialPlatConfig config, AdListener adListener, InterstitialListener listener) {
        super(ctx, config, adListener, listener);
    }


    @Override
    public boolean startRequestAd() {
        // Cleared so fields from a previous load's network do not carry into this request.
        if(extraReportParameter.size() > 0) extraReportParameter.clear();
        // Only the first comma-separated value is used as the MAX unit id; e.g. "u1,u2" gives mPid
        // "u1".
        String[] adIds = adPlatConfig.adIdVals.split(",");
        if (adIds.length < 1) return false;
        // maxid
        mPid = adIds[0];
        log("广告开始 pid : " + mPid);
        if (TextUtils.isEmpty(mPid)) {
            return false;
        }
        // ctx is cast to Activity here and in loadAd, so it must be an Activity.
        if (ctx == null || ((Activity) ctx).isFinishing()) return false;
        AppLovinSdkManager.getInstance().getApplovinSdk(ctx).setMediationProvider("max");
        AppLovinSdkManager.getInstance().initSDK(ctx, "", new SdkInitCallbacks.SdkInitListener() {
            @Override
            public void onInitSucceed(Object o) {
                // A request that already timed out does nothing once init completes.
                if (ctx == null || ((Activity) ctx).isFinishing() || isTimeOut) return;
                log("onInitSucceed");

                // Cache key is the unit id plus the slot key, e.g. "u1_K" for slot key K;
                // requestC2STimeOut and isRequestingC2SInstanceAds build the same key.
                String spaceId = mPid + "_" + getPlatAdzCodeAdzTypeKey();
                MaxAdCacheEntry entry = MaxAdCacheManager.getMaxAds(spaceId);

                // An entry that exists but has not finished loading matches neither branch, so no
                // new load starts for this request.
                if (entry == null) {
                    loadAd();
                } else if (entry.isLoadAds() && entry.getInterstitialAd() != null) {

                    isCacheInstance = true;
                    // Removed before use so the same cached ad cannot be handed to two requests.
                    MaxAdCacheManager.removeMaxAds(spaceId);

                    interstitialAd = entry.getInterstitialAd();
                    // reset listener
                    interstitialAd.setListener(maxAdListener);
                    if (!TextUtils.isEmpty(entry.getCreativeId())) {
                        setCreativeId(entry.getCreativeId());
                    } else {
                        // The creative id has not been generated yet; the entry passes it on when
                        // it arrives.
                        entry.setMaxAdReviewListener(new MaxAdReviewListener() {
                            @Override
                            public void onCreativeIdGenerated(@NonNull String creativeId, @NonNull MaxAd maxAd) {
                                setCreativeId(creativeId);
                            }
                        });
                    }
                    // success
                    notifyAdLoad(entry.getAdInfo());
                }
            }

            @Override
            public void onInitFail(Object o) {
                log("onInitFail");
                notifyRequestAdFail("init fail");
            }
        });
        return true;
    }

    private void loadAd() {
        isStartLoad = true;
        interstitialAd = new MaxInterstitialAd(mPid, (Activity) ctx);
        // Reset so getSDKPrice reports 0 until a load result sets a new revenue.
        ecpm = 0;
        interstitialAd.setListener(maxAdListener);
        interstitialAd.setAdReviewListener(new MaxAdReviewListener() {
            @Override
            public void onCreativeIdGenerated(@NonNull String creativeId, @NonNull MaxAd maxAd) {
                log("creativeId:" + creativeId);
                setCreativeId(creativeId);
                // Forwards the id to the cache entry if this ad was parked at timeout before its
                // creative id arrived.
                if (maxCreativeIdListener != null) {
                    maxCreativeIdListener.onCreativeIdGenerated(creativeId, maxAd);
                }
            }
        });
        interstitialAd.loadAd();
    }


    @Override
    public void startShowAd() {
        log("startShowAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) return;
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before showing so completion is reported only after onAdDisplayed sets
                // it again.
                canReportVideoComplete = false;
                if (interstitialAd != null) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            log(" isInterstitialReady true : ");
            return true;
        }
        return false;
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // After a timeout the ad may have been handed to the cache, so it is left untouched.
        if (interstitialAd != null && !isTimeOut) {
            interstitialAd.setListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public double getSDKPrice() {
        if (ecpm > 0) {
            return ecpm;
        }
        return 0;
    }

    @Override
    public boolean isRequestingC2SInstanceAds() {
        log("isRequestingC2SInstanceAds");
        String[] adIds = adPlatConfig.adIdVals.split(",");
        if (adIds.length < 1) return false;
        String spaceId = adIds[0];
        if (TextUtils.isEmpty(spaceId)) {
            return false;
        }

        MaxAdCacheEntry maxAdsEntry = MaxAdCacheManager.getMaxAds(spaceId + "_" + getPlatAdzCodeAdzTypeKey());
        if (maxAdsEntry == null) {
            return false;
        }
        return !maxAdsEntry.isLoadAds();
    }

    @Override
    public void requestC2STimeOut() {
        log("requestC2STimeOut isStartLoad " + isStartLoad
                + " interstitialAd " + interstitialAd);

        // Parks the ad only if this adapter actually started a load.
        if (isStartLoad && interstitialAd != null) {
            String spaceId = mPid + "_" + getPlatAdzCodeAdzTypeKey();
            MaxAdCacheEntry entry = new MaxAdCacheEntry(spaceId, interstitialAd);
            if (!TextUtils.isEmpty(creativeId)) {
                entry.setCreativeId(creativeId);
            } else {
                maxCreativeIdListener = entry;
            }
            MaxAdCacheManager.putMaxAds(spaceId, entry);
        }
    }

    //初始化MaxAdListener
    public MaxAdListener maxAdListener = new MaxAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {
            log("onAdLoaded");
            notifyAdLoad(maxAd);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            log("onAdDisplayed");
            // Arms the completion report made when the ad is hidden.
            canReportVideoComplete = true;
            notifyVideoStarted();
            // Ads taken over from the cache also report adsOnAdTimeOutShowNewEvent(200).
            if (isCacheInstance) {
                adsOnAdTimeOutShowNewEvent(200);
            }
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            log("onAdHidden");
            // Completion and reward are reported only if the ad was displayed; the close is always
            // reported.
            if (canReportVideoComplete) {
                // 视频唯一的消失回调
                notifyVideoCompleted();
                notifyVideoRewarded("");
            }
            // 插屏消失状态
            notifyCloseVideoAd();
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            log("onAdClicked");
            notifyClickAd();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError maxError) {
            log("onAdLoadFailed: " + maxError.getMessage());
            notifyRequestAdFail(maxError.getMessage());
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            log(" onAdDisplayFailed :" + maxError.getMessage());
            notifyShowAdError(maxError.getCode(), maxError.getMessage());
        }
    };

    private void notifyAdLoad(MaxAd maxAd) {
        if (maxAd == null) return;
        // Results are handled on the main thread 500 ms after the load callback.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (maxAd.getNetworkName() != null) {
                    // A null network name keeps the previous name.
                    mIntersLoadName = maxAd.getNetworkName();
                }
                log(" Inter Loaded name : " + mIntersLoadName + " pid " + maxAd.getNetworkPlacement());
                // Revenue becomes the bid price returned by getSDKPrice.
                ecpm = maxAd.getRevenue();
                setBidPlatformId(mIntersLoadName);
                notifyRequestAdSuccess(ecpm);
                log("id: " + adPlatConfig.platId + ", isBidding:" + isBidding());
            }
        }, 500);
    }


    //打印Log日志方法
    private void log(String msg) {
        LogUtils.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }

    private void setBidPlatformId(String networkName) {
        // Only the APPLOVIN_EXCHANGE network adds report fields; "AppLovin" or any other name
        // leaves the map empty.
        switch (networkName) {
            case NETWORKNAME_EXCHANGE:
                extraReportParameter.put("platformId", 248);
                extraReportParameter.put("isSubPlat", 3);
                // Records this adapter's own platform id as the parent of the reported
                // sub-platform.
                extraReportParameter.put("pPlatId", adPlatConfig.platId);
                break;
        }
    }

    @Override
    public HashMap<String, Object> getExtraReportParameter() {
        return extraReportParameter;
    }
}
