// Stand-in for AppLovin MAX's SDK (an ad service's SDK that talks only to its own servers): a filled ad.
package com.applovin.mediation;

/**
 * A filled ad: the ad unit it fills, the network that filled it and the revenue it pays.
 */
public class MaxAd {
    private final String adUnitId;
    private final String networkName;
    private final double revenue;

    public MaxAd(String adUnitId, String networkName, double revenue) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * The placement the network filled: here the ad unit itself.
     */
    public String getNetworkPlacement() {
        // This stub returns the ad unit id; the real SDK gives the network's own placement id.
        return adUnitId;
    }

    public double getRevenue() {
        return revenue;
    }
}
