// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): the SDK's init.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's init for an app id; it answers on the main looper.
 */
public class VungleAds {

    /**
     * Init always succeeds here and ignores the app id, whereas the SDK can answer onError.
     */
    public static void init(Context context, String appId, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }
}
