/*
 * Watches one MAX interstitial that was kept after its request timed out. The constructor puts its
 * own listener on the ad. A load marks the entry as ready and keeps the ad's info. A failed load
 * removes the entry from MaxAdCacheManager, but only if the cached entry is still this one. A
 * creative id is stored whenever it arrives and is passed on to the review listener set at that
 * moment.
 */
package com.jh.adapters;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * A MAX interstitial kept after a request timeout. It watches the ad until it loads, keeps its
 * creative id and hands a creative id that arrives later to the listener set on it.
 */
public class MaxAdCacheEntry implements MaxAdReviewListener {
    private final String spaceId;
    private final MaxInterstitialAd interstitialAd;
    /**
     * Volatile because the SDK's load callback writes it and other threads read it through
     * isLoadAds.
     */
    private volatile boolean loaded;
    private MaxAd adInfo;
    private String creativeId;
    private MaxAdReviewListener reviewListener;

    public MaxAdCacheEntry(String spaceId, MaxInterstitialAd interstitialAd) {
        this.spaceId = spaceId;
        this.interstitialAd = interstitialAd;
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // adInfo is written before the volatile flag, so a thread that sees isLoadAds true
                // also sees the ad info.
                adInfo = ad;
                loaded = true;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // A failed ad is of no use to the next request.
                if (MaxAdCacheManager.getMaxAds(spaceId) == MaxAdCacheEntry.this) {
                    MaxAdCacheManager.removeMaxAds(spaceId);
                }
            }

            // Display, hide, click and display-failure events are ignored while the ad is only
            // kept.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
    }

    public boolean isLoadAds() {
        return loaded;
    }

    public MaxAd getAdInfo() {
        return adInfo;
    }

    public MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setMaxAdReviewListener(MaxAdReviewListener reviewListener) {
        this.reviewListener = reviewListener;
    }

    @Override
    public void onCreativeIdGenerated(String creativeId, MaxAd ad) {
        // Stored first, so a review listener set after this callback can still read the id through
        // getCreativeId.
        this.creativeId = creativeId;
        if (reviewListener != null) {
            reviewListener.onCreativeIdGenerated(creativeId, ad);
        }
    }
}
