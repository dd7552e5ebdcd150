// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): revenue events.
package com.applovin.mediation;

/**
 * Hears that a shown ad has paid its revenue.
 */
public interface MaxAdRevenueListener {

    void onAdRevenuePaid(MaxAd ad);
}
