/*
 * Extends AdStatusListener with video start, completion, reward and close callbacks.
 */
package listener;

import adlistener.AdStatusListener;

public interface InterstitialListener extends AdStatusListener {

    void onVideoStarted();

    void onVideoCompleted();

    void onVideoRewarded(String reward);

    void onCloseVideoAd();
}
