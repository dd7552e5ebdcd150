// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): how the SDK's init ends.
package com.vungle.ads;

/**
 * Hears how the SDK's init ends.
 */
public interface InitializationListener {

    void onSuccess();

    void onError(VungleError vungleError);
}
