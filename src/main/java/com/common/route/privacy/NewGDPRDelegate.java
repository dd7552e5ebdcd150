/*
 * A callback that gets the consent state code, a result and a message.
 */
package com.common.route.privacy;

/**
 * Hears how a consent flow ends.
 */
public interface NewGDPRDelegate {

    void onComplete(int gdprStateCode, int result, String msg);
}
