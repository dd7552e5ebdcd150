// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): an ad's events.
package com.applovin.mediation;

/**
 * Hears how a full-screen ad loads and what happens to it on screen.
 */
public interface MaxAdListener {

    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
