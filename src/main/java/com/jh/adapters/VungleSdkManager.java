/*
 * Starts the Vungle SDK for the adapters at most once at a time through SdkInitCallbacks. The
 * first caller starts VungleAds.init, and the others wait for the same result. Success marks the
 * SDK as initialised, while an error passes its message to the waiting listeners and allows the
 * next call to try again.
 */
package com.jh.adapters;

import android.content.Context;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

/**
 * Initialises the Vungle SDK once and tells every listener waiting for it.
 */
public class VungleSdkManager {
    private static VungleSdkManager instance;

    private final SdkInitCallbacks callbacks = new SdkInitCallbacks();

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized VungleSdkManager getInstance() {
        if (instance == null) {
            instance = new VungleSdkManager();
        }
        return instance;
    }

    /**
     * Starts the init unless it runs or has succeeded; the listener (may be null) hears how it ends.
     */
    public void initSDK(Context ctx, String appId, SdkInitCallbacks.SdkInitListener listener) {
        // False means the init is running or has succeeded; the listener has been queued or
        // already answered.
        if (!callbacks.await(listener)) {
            return;
        }
        VungleAds.init(ctx, appId, new InitializationListener() {
            @Override
            public void onSuccess() {
                callbacks.finish(true, null);
            }

            @Override
            public void onError(VungleError vungleError) {
                // The message goes to onInitFail, and because the state is reset, a later initSDK
                // starts the init again.
                callbacks.finish(false, vungleError.getErrorMessage());
            }
        });
    }

    public boolean isInit() {
        return callbacks.isInit();
    }
}
