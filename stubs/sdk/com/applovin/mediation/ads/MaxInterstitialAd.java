// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): an interstitial.
package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * An interstitial ad for one ad unit.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
