// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): ad review.
package com.applovin.mediation;

/**
 * Hears the creative id of a filled ad.
 */
public interface MaxAdReviewListener {

    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
