/*
 * Declares the consent operations that other code calls through this interface: the consent state
 * and what it allows, showing the consent flow at launch or inside the app with its end reported
 * to a NewGDPRDelegate, and the UMP path.
 */
package com.common.route.privacy;

import android.content.Context;

/**
 * Consent (GDPR/UMP) as the consent module provides it.
 */
public interface GDPRProvider {

    void init(Context context);

    boolean isAllowShowPersonalAds(Context context);

    int getGDPRStateCode(Context context);

    boolean canCollectDataInEEA(Context context);

    boolean locationInEeaOrUnknown();

    boolean isSatisfiedGDPREngagement();

    void showGDPRInLauncher(Context context, NewGDPRDelegate delegate);

    void showGDPRInApp(Context context, int showNumber, String flag, NewGDPRDelegate delegate);

    boolean isUseUmp();

    void setUmpResultListener(UmpResultListener listener);
}
