/*
 * One callback carrying a numeric result code and a message.
 */
package com.common.common.managers;

/**
 * Hears how a privacy flow ends.
 */
public interface PrivacyDelegate {

    void onComplete(int code, String msg);
}
