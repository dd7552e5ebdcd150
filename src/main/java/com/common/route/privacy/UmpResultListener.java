package com.common.route.privacy;

/**
 * Handed to the consent module, which alone calls it.
 */
public interface UmpResultListener {
}
