// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): a full-screen ad.
package com.vungle.ads;

import android.content.Context;

/**
 * A full-screen ad. Play reports its start and impression; the end, a click or a play failure are
 * what a person (a test or run) does to the ad being played.
 */
public class InterstitialAd extends BaseAd {
    private static InterstitialAd playing;

    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void play(Context context) {
        loaded = false;
        playing = this;
        post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdStart(InterstitialAd.this);
                adListener.onAdImpression(InterstitialAd.this);
            }
        });
    }

    /**
     * The ad being played, or null.
     */
    public static InterstitialAd playing() {
        return playing;
    }

    public void click() {
        adListener.onAdClicked(this);
    }

    public void end() {
        playing = null;
        adListener.onAdEnd(this);
    }

    public void failPlay(VungleError error) {
        playing = null;
        adListener.onAdFailedToPlay(this, error);
    }
}
