/*
 * Loads a Vungle native ad and shows it as a small banner built from its title, body,
 * call-to-action and media view. startRequestAd reads an app id and placement id from the config;
 * if the SDK is not initialized yet, it only starts initialization and reports false. Otherwise it
 * loads a new NativeAd whose listener maps Vungle events onto the base adapter's notify methods.
 * startShowAd renders on the UI thread into a new FrameLayout, registers it for clicks and hands
 * the renderer to addAdView. onFinishClearCache removes the layout and releases the ad.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import adconfig.AdListener;
import adconfig.AdPlatConfig;
import adlistener.AdStatusListener;
import adrender.NativeAdRenderer;
import util.LogUtils;

import com.common.common.utils.CommonUtil;
import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

public class VungleNativeBannerAdapter extends BaseAdapter {

    public static final int ADPLAT_ID = 196;
    private static final String TAG = "------Vungle Native Banner ";
    private NativeAd mNativeAd;
    private String placementId;
    private FrameLayout mBannerLayout;


    /**
     * Click maps to notifyClickAd, impression to notifyShowAd, load failure to notifyRequestAdFail
     * and play failure to notifyShowAdError; end, start and left-application events are ignored.
     */
    public NativeAdListener mNativeAdListener = new NativeAdListener() {
        @Override
        public void onAdClicked(@NonNull BaseAd baseAd) {
            log("onAdClicked ");
            notifyClickAd();
        }

        @Override
        public void onAdEnd(@NonNull BaseAd baseAd) {
            log("onAdEnd ");
        }

        @Override
        public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
            log("onAdFailedToLoad " + vungleError.getErrorMessage());
            notifyRequestAdFail(vungleError.getErrorMessage());
        }

        @Override
        public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
            notifyShowAdError(vungleError.getCode(), vungleError.getErrorMessage());
        }

        @Override
        public void onAdImpression(@NonNull BaseAd baseAd) {
            log("onAdImpression ");
            notifyShowAd();
        }

        @Override
        public void onAdLeftApplication(@NonNull BaseAd baseAd) {

        }

        @Override
        public void onAdLoaded(@NonNull BaseAd baseAd) {
            log("onAdLoaded ");

            // The creative id is recorded before the title check, so it is set even when the load
            // is then reported as failed; a null ad gives an empty id.
            setCreativeId(baseAd != null ? baseAd.getCreativeId() : "");
            // A loaded ad without a title is reported as a failure. startShowAd uses the same
            // title check, so any ad reported as a success is one it will render.
            if (mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                notifyRequestAdSuccess();
            } else {
                notifyRequestAdFail("no ad title");
            }

        }

        @Override
        public void onAdStart(@NonNull BaseAd baseAd) {

        }
    };


    public VungleNativeBannerAdapter(ViewGroup viewGroup, Context context, AdPlatConfig cfg, AdListener listener, AdStatusListener statusListener) {
        super(viewGroup, context, cfg, listener,statusListener);

    }

    private void loadAd() {
        // Each load replaces any previous ad object with a new one bound to the current
        // placementId.
        mNativeAd = new NativeAd(ctx, placementId);
        mNativeAd.setAdListener(mNativeAdListener);
        mNativeAd.load(null);
    }

    private void log(String msg) {
        LogUtils.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }

    private void renderBannerView() {

        // The renderer sizes the media view to 100 by 56 dp, converted to pixels for the current
        // screen.
        final MediaView mediaView = new MediaView(ctx);
        mBannerLayout = new FrameLayout(ctx);
        new NativeAdRenderer.NativeAdRendererBuilder().setRenderType(1)
                .setNativeAdLayout(mBannerLayout)
                .setMediaView(mediaView)
                .setTitle(mNativeAd.getAdTitle())
                .setDesc(mNativeAd.getAdBodyText())
                .setCtaText(mNativeAd.getAdCallToActionText())
                .setMediaLayoutType(1)
                .setMediaH(CommonUtil.dip2px(ctx,56.0F))
                .setMediaW(CommonUtil.dip2px(ctx,100.0F))
                .build(ctx)
                .render(new NativeAdRenderer.RenderListener() {
                    @Override
                    public void onRenderFail(String msg) {
                        log("onRenderFail ");
                        notifyRequestAdFail(msg);

                    }

                    @Override
                    public void onRenderSuccess(NativeAdRenderer renderer) {
                        log("onRenderSuccess ");

                        // The whole layout is the only click view, so a tap anywhere on the banner
                        // counts as an ad click.
                        List<View> clickViews = new ArrayList<>();  // 需要点击的视图集合
                        clickViews.add(mBannerLayout);
                        mNativeAd.registerViewForInteraction(mBannerLayout, mediaView, null, clickViews);
                        addAdView(renderer);
                    }
                });
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Removes the banner from rootView, unregisters the ad's views and drops the ad so a later
        // request starts fresh.
        mNativeAdListener = null;
        if (rootView != null) {
            rootView.removeView(mBannerLayout);
        }
        if (mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd = null;
        }

    }


    @Override
    public boolean startRequestAd() {
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        // For example, "abc,p1" gives appid "abc" and placementId "p1", and any extra entries are
        // ignored. "abc," splits to one element because Java drops trailing empty strings, so the
        // request fails.
        String[] adIds = adPlatConfig.adIdVals.split(",");
        if (adIds.length < 2) {
            return false;
        }
        String appid = adIds[0];
        placementId = adIds[1];
        log("广告开始 appId：" + appid + " placementId:" + placementId);
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(placementId)) {
            log(  "ID 填写异常");
            return false;
        }else {
            // The first request before the SDK is ready only starts initialization and returns
            // false; a later request performs the load.
            if (!VungleSdkManager.getInstance().isInit()) {
                VungleSdkManager.getInstance().initSDK(ctx, appid, null);
                log(" vungle not init");
                return false;
            }else {
                loadAd();
                return true;
            }
        }

    }

    @Override
    public void startShowAd() {
        log(" startShowAd ");
        // ctx is cast to Activity here too, so the adapter requires an Activity context.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                    renderBannerView();
                }

            }
        });

    }
}
