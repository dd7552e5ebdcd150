// Stand-in for Google's mobile ads mediation API (an ad service's SDK, not rebuilt): the
// interstitial adapter, which the listener only hands back.
package com.google.android.gms.ads.mediation;

/**
 * A mediation network's interstitial adapter.
 */
public interface MediationInterstitialAdapter {
}
