/*
 * Hands out AppLovin's SDK for the MAX adapters and starts its initialisation only once. Callers
 * register through initSDK; the shared SdkInitCallbacks decides whether this call starts the init
 * or just waits. When the SDK reports it is ready, every waiting listener is told.
 */
package com.jh.adapters;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * AppLovin's SDK for the MAX adapters: initialised once, every listener that waits for it told.
 */
public class AppLovinSdkManager {
    /**
     * Created eagerly, and the constructor is private, so all callers share one SdkInitCallbacks
     * and the init starts at most once while it runs or after it succeeds.
     */
    private static final AppLovinSdkManager instance = new AppLovinSdkManager();
    private final SdkInitCallbacks initCallbacks = new SdkInitCallbacks();

    private AppLovinSdkManager() {
    }

    public static AppLovinSdkManager getInstance() {
        return instance;
    }

    public AppLovinSdk getApplovinSdk(Context ctx) {
        return AppLovinSdk.getInstance(ctx);
    }

    /**
     * Starts the init unless it has run or runs; the listener (may be null) hears how it ends. The
     * key is not used: the SDK here needs none.
     */
    public void initSDK(Context ctx, String key, SdkInitCallbacks.SdkInitListener listener) {
        // await has already queued or answered the listener; false means another call started the
        // init or it is done, so this call must not start it again.
        if (!initCallbacks.await(listener)) {
            return;
        }
        getApplovinSdk(ctx).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized() {
                // This SDK listener reports only success, so the wait always ends with
                // finish(true, null).
                initCallbacks.finish(true, null);
            }
        });
    }
}
