// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): an app-open ad.
package com.applovin.mediation.ads;

import android.content.Context;

/**
 * An app-open ad for one ad unit.
 */
public class MaxAppOpenAd extends MaxFullscreenAd {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
