// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): what an ad reports.
package com.vungle.ads;

/**
 * Hears what happens to one ad, from its load to its end.
 */
public interface BaseAdListener {

    void onAdLoaded(BaseAd baseAd);

    void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError);

    void onAdStart(BaseAd baseAd);

    void onAdImpression(BaseAd baseAd);

    void onAdClicked(BaseAd baseAd);

    void onAdLeftApplication(BaseAd baseAd);

    void onAdEnd(BaseAd baseAd);

    void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError);
}
