// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): a native ad's listener.
package com.vungle.ads;

/**
 * Hears what happens to a native ad.
 */
public interface NativeAdListener extends BaseAdListener {
}
