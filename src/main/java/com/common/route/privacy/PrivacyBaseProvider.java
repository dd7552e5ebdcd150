/*
 * Declares the privacy answers and the policy, terms and filing pages that the privacy module
 * serves, plus the flag for whether the app is in the background.
 */
package com.common.route.privacy;

import android.app.Activity;
import android.content.Context;

/**
 * Privacy answers and pages as the privacy module provides them.
 */
public interface PrivacyBaseProvider {

    void gotoAppFilingGovWeb();

    void gotoPrivacyPolicy(Activity activity);

    void gotoTermsService(Activity activity);

    boolean isShowPrivacy(Context context);

    void setAppEnterBackgroundState(boolean isBackgroundState);

    boolean isAllowCollectUserInfoNorLogError();

    boolean allowCollectUserInfo();

    boolean getOccasionLimitation();

    boolean canReturnAge();
}
