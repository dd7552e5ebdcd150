// Stand-in for AppLovin's SDK (an ad service's SDK that talks only to its own servers): its entry point.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK, one for the app. Initialising it ends on the main looper.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;
    private String mediationProvider;

    public interface SdkInitializationListener {
        /**
         * Takes no argument here, whereas the SDK's onSdkInitialized is handed the SDK's
         * configuration.
         */
        void onSdkInitialized();
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) {
                    listener.onSdkInitialized();
                }
            }
        });
    }
}
