/*
 * Manages one AppLovin MAX app-open ad for two flows: a cold-start splash and a hot splash shown
 * when the app returns. initSplash must run first, because it supplies the Activity context and
 * creates the main-thread Handler that later steps use. In the cold flow, loadSplash starts a
 * timeout and then loadAd; whichever of the timeout or SplashAdListener's load callback comes
 * first sets mLoadCallBackFlag and is the only one reported. In the hot flow, loadHotSplash queues
 * a RequestController task that loads with HotSplashAdListener, and showHotSplash shows the ad
 * under a full-screen overlay. Closing, display failure and load failure all repost
 * loadHotSplashRunnable, so the hot ad keeps reloading.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import adutils.FullScreenViewUtil;
import util.LogUtils;
import adutils.RequestController;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

public class MaxAppOpenAdManager {
    private static final String TAG = "MaxAppOpenAdManager ";
    /**
     * volatile is required so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private volatile static MaxAppOpenAdManager instance;
    private FullScreenViewUtil fullScreenViewUtil = null;
    private MaxAppOpenAd mAppOpenAd;
    /**
     * Ensures closeSplash acts only once per hot show; it is reset to false when the overlay is
     * added.
     */
    private boolean isHotSplashClose;
    private int mRequestOutTime = 3; //超时时长，默认三秒，不能超过8秒
    private static final int SPLASH_MAX_REQUEST_TIME = 8;
    /**
     * Always cast to Activity, so callers must pass an Activity; the splash listener nulls it
     * after hide or failure, which makes loadSplash and loadHotSplash return early until
     * initSplash runs again.
     */
    private Context mContext;
    private Handler mHandler;

    private AppOpenSplashListener mAppOpenSplashListener;
    private AdReviewListener adReviewListener;
    private RevenueListener mRevenueListener;
    private String mHotSplashPid;
    private boolean mLoadCallBackFlag; //广告获取结果的回调标志

    /**
     * Runs on mHandler and queues the same kind of RequestController task as loadHotSplash; the
     * task loads only if the Activity is still alive and a hot pid is stored.
     */
    private Runnable loadHotSplashRunnable = new Runnable() {
        @Override
        public void run() {
            log("loadHotSplash loadAppOpenAdRunnable run");
            mLoadCallBackFlag = false;
            RequestController.getInstance().addTimeTask(MaxAppOpenAdManager.this.toString(), new RequestController.TimeDownTask() {
                @Override
                public void taskTimeDown() {
                    if (mContext != null && !((Activity) mContext).isFinishing() && mHotSplashPid != null) {
                        LogUtils.LogDByDebug("net controller time down : " + MaxAppOpenAdManager.this.toString());
                        loadAd(mHotSplashPid, HotSplashAdListener);
                    }
                }
            });
        }
    };




    private MaxAppOpenAdManager() {
    }

    // 广告是否准备好
    private boolean adIsReady() {
        // All three conditions must hold: the SDK is initialized, an ad object exists, and the SDK
        // reports it ready.
        return AppLovinSdkManager.getInstance().getApplovinSdk(mContext).isInitialized() && mAppOpenAd != null && mAppOpenAd.isReady();
    }

    /**
     * Both the SDK's onAdHidden and the overlay's close touch, which passes a null ad, lead here;
     * only the first call per show removes the overlay, starts a reload and notifies the listener.
     */
    private void closeSplash(MaxAd applovinAd) {
        if (isHotSplashClose) {
            return;
        }
        isHotSplashClose = true;
        removeFullScreenView();
        if (mHandler != null) {
            // Removing first cancels any pending delayed reload, such as the 60-second retry, so
            // only one load is queued.
            mHandler.removeCallbacks(loadHotSplashRunnable);
            mHandler.post(loadHotSplashRunnable);
        }
        if (mAppOpenSplashListener != null) {
            mAppOpenSplashListener.onAdHidden(applovinAd);
        }
    }

    private FullScreenViewUtil getFullScreenView() {
        if (fullScreenViewUtil == null) {
            fullScreenViewUtil = new FullScreenViewUtil(mContext);
        }
        return fullScreenViewUtil;
    }

    public static MaxAppOpenAdManager getInstance() {
        if (instance == null) {
            synchronized (MaxAppOpenAdManager.class) {
                if (instance == null) {
                    instance = new MaxAppOpenAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces mAppOpenAd with a new object; the listener argument decides which flow
     * receives the callbacks, while revenue and review forwarding are shared.
     */
    private void loadAd(String pid, MaxAdListener applovinAdLoadListener) {
        log("loadAd");
        mAppOpenAd = new MaxAppOpenAd(pid, mContext);
        mAppOpenAd.setListener(applovinAdLoadListener);
        mAppOpenAd.setRevenueListener(adRevenueListener);
        mAppOpenAd.setAdReviewListener(new MaxAdReviewListener() {
            @Override
            public void onCreativeIdGenerated(@NonNull String creativeId, @NonNull MaxAd maxAd) {
                if (adReviewListener != null) {
                    adReviewListener.onCreativeIdGenerated(creativeId,maxAd);
                }
            }
        });
        mAppOpenAd.loadAd();
    }

    private void log(String msg) {
        LogUtils.LogDByDebug(TAG + msg);
    }

    private void removeFullScreenView() {
        if (fullScreenViewUtil != null) {
            fullScreenViewUtil.removeFullScreenView();
        }
    }

    private MaxAdListener SplashAdListener = new MaxAdListener() {
        @Override
        public void onAdClicked(MaxAd applovinAd) {
            log("Splash onAdClicked ");
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdClicked(applovinAd);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd applovinAd, MaxError applovinError) {
            log("Splash onAdDisplayFailed ");
            // Clearing the context blocks further loads until initSplash supplies a new one.
            mContext = null;
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdDisplayFailed(applovinAd, applovinError.getCode(), applovinError.getMessage());
            }
        }

        @Override
        public void onAdDisplayed(MaxAd applovinAd) {
            log("Splash onAdDisplayed ");
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdDisplayed(applovinAd);
            }
        }

        @Override
        public void onAdHidden(MaxAd applovinAd) {
            log("Splash onAdHidden ");
            mContext = null;
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdHidden(applovinAd);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError applovinError) {
            log("Splash onAdLoadFailed errorCode: " + applovinError.getCode() + "errorMsg: " + applovinError.getMessage());
            mContext = null;
            // If the timeout has already been reported, this failure is logged but not passed on.
            if (!mLoadCallBackFlag) {
                mLoadCallBackFlag = true;
                if (mAppOpenSplashListener != null) {
                    mAppOpenSplashListener.onAdLoadFailed(adUnitId, applovinError.getCode(), applovinError.getMessage());
                }
            }
        }

        @Override
        public void onAdLoaded(MaxAd applovinAd) {
            log("Splash onAdLoaded ");
            // A load that arrives after the timeout is not reported as loaded; the context is
            // cleared instead.
            if (!mLoadCallBackFlag) {
                mLoadCallBackFlag = true;
                if (mAppOpenSplashListener != null) {
                    mAppOpenSplashListener.onAdLoaded(applovinAd);
                }
            } else {
                mContext = null;
            }
        }

    };

    /**
     * Unlike the cold listener, it ignores mLoadCallBackFlag, so every hot load result is
     * forwarded.
     */
    private MaxAdListener HotSplashAdListener = new MaxAdListener() {
        @Override
        public void onAdClicked(MaxAd applovinAd) {
            log("HotSplash onAdClicked ");
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdClicked(applovinAd);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd applovinAd, MaxError applovinError) {
            log("HotSplash onAdDisplayFailed ");
            // A display failure removes the overlay and schedules an immediate reload instead of
            // waiting a minute.
            removeFullScreenView();
            if (mHandler != null) {
                mHandler.removeCallbacks(loadHotSplashRunnable);
                mHandler.post(loadHotSplashRunnable);
            }
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdDisplayFailed(applovinAd, applovinError.getCode(), applovinError.getMessage());
            }
        }

        @Override
        public void onAdDisplayed(MaxAd applovinAd) {
            log("HotSplash onAdDisplayed ");
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdDisplayed(applovinAd);
            }
        }

        @Override
        public void onAdHidden(MaxAd applovinAd) {
            log("HotSplash onAdHidden ");
            closeSplash(applovinAd);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError applovinError) {
            log("HotSplash onAdLoadFailed errorCode: " + applovinError.getCode() + "errorMsg: " + applovinError.getMessage());
            // retry in 1 minutes
            if (mHandler != null) {
                mHandler.removeCallbacks(loadHotSplashRunnable);
                // 60 * 1000 = 60,000 ms, so the next hot load is attempted one minute later.
                mHandler.postDelayed(loadHotSplashRunnable, 60 * 1000);
            }
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdLoadFailed(adUnitId, applovinError.getCode(), applovinError.getMessage());
            }
        }

        @Override
        public void onAdLoaded(MaxAd applovinAd) {
            log("HotSplash onAdLoaded ");
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdLoaded(applovinAd);
            }
        }
    };

    /**
     * On a repeat call, every pending runnable is dropped, including cold timeouts and hot
     * reloads, and the result flag is reset; the first call only creates the main-looper Handler.
     */
    public void initSplash(Context context) {
        log("init splash");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mLoadCallBackFlag = false;
        } else {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mContext = context;
    }

    public void loadHotSplash(String pid) {
        log("loadHotSplash");
        // The check happens before the pid is stored, so a call without a live Activity leaves the
        // previous pid in place.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        this.mHotSplashPid = pid; //热启动ID
        // A null pid is still stored, which also makes any pending hot task skip its load.
        if(pid == null) {
            return;
        }
        // The task is keyed by this.toString(), the same key that loadHotSplashRunnable uses.
        RequestController.getInstance().addTimeTask(MaxAppOpenAdManager.this.toString(), new RequestController.TimeDownTask() {
            @Override
            public void taskTimeDown() {
                if (mContext != null && !((Activity) mContext).isFinishing() && mHotSplashPid != null) {
                    LogUtils.LogDByDebug("net controller time down : " + MaxAppOpenAdManager.this.toString());
                    loadAd(mHotSplashPid, HotSplashAdListener);
                }
            }
        });

    }

    /**
     * Returns true only when a request was actually started; the no-network case is the only early
     * exit that reports to the listener, with code 0.
     */
    public boolean loadSplash(String pid) {
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return false;
        }
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        log("load Splash");
        if (RequestController.getInstance().isStopRequestWithNoNet()) {
            if (mAppOpenSplashListener != null) {
                mAppOpenSplashListener.onAdLoadFailed(pid, 0, "无网请求失败");
            }
            return false;
        }
        // The timer starts before loadAd, so the timeout counts from the moment of the request.
        startTimeOutListener();
        loadAd(pid, SplashAdListener);
        return true;
    }

    //设置广告回调监听
    public void setAdListener(AppOpenSplashListener adListener) {
        mAppOpenSplashListener = adListener;
    }

    public void setAdReviewListener(AdReviewListener adReviewListener) {
        this.adReviewListener = adReviewListener;
    }

    /**
     * Marks the result as already delivered, which silences the pending timeout and any later cold
     * load callback.
     */
    public void setLoadTimeOut() {
        mLoadCallBackFlag = true;
    }
    /**
     * Clamps only the upper end: 10 becomes 8, while 5 is stored as 5.
     */
    public void setRequestOutTime(int outTime) {
        if (outTime > SPLASH_MAX_REQUEST_TIME) { //不能大于8秒
            mRequestOutTime = SPLASH_MAX_REQUEST_TIME;
        } else {
            mRequestOutTime = outTime;
        }
    }

    public void setRevenueListener(RevenueListener revenueListener) {
        this.mRevenueListener = revenueListener;
    }

    /**
     * If no ad could be shown, a reload is scheduled 60 seconds later so one may be ready next
     * time.
     */
    public boolean showHotSplash() {
        log("showHotSplash ");
        if (mContext != null) {
            if (showHotSplashAdIfReady()) {
                return true;
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(loadHotSplashRunnable);
            mHandler.postDelayed(loadHotSplashRunnable, 60 * 1000);
        }
        return false;
    }

    /**
     * When called on the UI thread, runOnUiThread runs the overlay setup immediately, so the
     * overlay and its close hook are in place before showAd.
     */
    private boolean showHotSplashAdIfReady() {
        if (adIsReady()) {
            log("hot splash start show");
            ((Activity) mContext).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    isHotSplashClose = false;
                    getFullScreenView().addFullScreenView(new FullScreenViewUtil.CloseListener() {
                        @Override
                        public void onTouchCloseAd() {
                            log("splash onTouchCloseAd");
                            closeSplash(null);
                        }
                    });
                }
            });
            mAppOpenAd.showAd();
            return true;
        } else {
            log("splash is not ready");
        }
        return false;
    }

    /**
     * The delay is mRequestOutTime seconds times 1000; the default of 3 gives 3,000 ms. The timer
     * is not cancelled on success; the flag check keeps it from reporting a second result.
     */
    private void startTimeOutListener() {
        log("startTimeOutDetection RequestOutTime: " + mRequestOutTime);
        mLoadCallBackFlag = false;
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mLoadCallBackFlag) {
                        mLoadCallBackFlag = true;
                        log("request time out");
                        if (mAppOpenSplashListener != null) {
                            mAppOpenSplashListener.onAdLoadFailed(null, 1, "splash request timeout");
                        }
                    }
                }
            }, mRequestOutTime * 1000);
        }
    }

    public void showSplash() {
        showSplashAdIfReady();
    }

    /**
     * The cold flow shows the ad without an overlay, and showSplash discards the boolean.
     */
    private boolean showSplashAdIfReady() {
        if (adIsReady()) {
            log("splash start show");
            mAppOpenAd.showAd();
            return true;
        } else {
            log("splash is not ready");
        }
        return false;
    }


    /**
     * Both flows report through this interface; the failure methods carry the code and message
     * unpacked from MaxError, or 0 and 1 for the no-network and timeout cases.
     */
    public interface AppOpenSplashListener {
        void onAdLoaded(MaxAd applovinAd);

        void onAdLoadFailed(String adUnitId, int code, String message);

        void onAdClicked(MaxAd applovinAd);

        void onAdDisplayed(MaxAd applovinAd);

        void onAdDisplayFailed(MaxAd applovinAd, int code, String message);

        void onAdHidden(MaxAd applovinAd);

    }

    public interface RevenueListener {
        void onAdRevenuePaid(MaxAd applovinAd);
    }

    public interface AdReviewListener {
        public void onCreativeIdGenerated(String creativeId, MaxAd ad);
    }

    /**
     * Attached to every ad in loadAd; it forwards to mRevenueListener only when one is set.
     */
    public MaxAdRevenueListener adRevenueListener = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MaxAd applovinAd) {
            log("onAdRevenuePaid ");
            if (mRevenueListener != null) {
                mRevenueListener.onAdRevenuePaid(applovinAd);
            }
        }
    };


}
