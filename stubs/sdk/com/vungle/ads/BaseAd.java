// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): one placement's ad.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One placement's ad. A load answers on the main looper: here the service serves a new numbered
 * creative for the placement, unless a test or run has made the next load fail.
 */
public abstract class BaseAd {
    private static int served;
    private static VungleError nextLoadError;

    protected final Context context;
    protected final String placementId;
    protected BaseAdListener adListener;
    protected boolean loaded;
    private String creativeId;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * A test's or run's call: the next load answers with this error.
     */
    public static void failNextLoad(VungleError error) {
        nextLoadError = error;
    }

    /**
     * Loads an ad; the markup is a bid's ad, null for a plain load.
     */
    public void load(String markup) {
        final VungleError error = nextLoadError;
        nextLoadError = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    adListener.onAdFailedToLoad(BaseAd.this, error);
                    return;
                }
                // Here the creative id is the placement id plus a count of all ads' successful
                // loads (the third overall, for P, gives P-3); the SDK reports the served
                // creative's id.
                creativeId = placementId + "-" + (++served);
                fill(creativeId);
                loaded = true;
                adListener.onAdLoaded(BaseAd.this);
            }
        });
    }

    /**
     * Takes the served creative's content.
     */
    protected void fill(String creativeId) {
    }

    public String getCreativeId() {
        return creativeId;
    }

    protected void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
