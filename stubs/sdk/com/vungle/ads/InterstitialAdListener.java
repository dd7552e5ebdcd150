// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): an interstitial's listener.
package com.vungle.ads;

/**
 * Hears what happens to an interstitial ad.
 */
public interface InterstitialAdListener extends BaseAdListener {
}
