// Stand-in for Google's mobile ads mediation API (an ad service's SDK, not rebuilt): the
// interstitial listener the mediation SDK hands an adapter.
package com.google.android.gms.ads.mediation;

/**
 * What the mediation SDK hears of an adapter's interstitial.
 */
public interface MediationInterstitialListener {
    /**
     * Google's interface also has onAdClicked and an onAdFailedToLoad that takes an AdError, which
     * this one lacks.
     */
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int error);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
