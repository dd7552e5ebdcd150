/*
 * Declares the privacy flows: showing the privacy prompt, opening and reopening the confirm page,
 * and tearing the flow down.
 */
package com.common.route.privacy;

import android.content.Context;

import com.common.common.managers.PrivacyDelegate;

/**
 * The privacy flows as the privacy module provides them.
 */
public interface PrivacyProvider {

    void showPrivacy(Context context, PrivacyDelegate delegate);

    void enterConfirmPage(Context context, PrivacyDelegate delegate);

    void reopenConfirmPage();

    void onDestroy();
}
