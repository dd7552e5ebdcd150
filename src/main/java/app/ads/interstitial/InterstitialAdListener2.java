/*
 * Adapts an interstitial ad SDK's event callbacks to a mediation interstitial listener and sends a
 * matching ReportManager report for each one. Load, show, click and close events are forwarded to
 * the mediation listener with the stored adapter, and then reported under adUnitId and sourceId.
 * requestId is read from the handler only when resources finish loading, and the show and click
 * reports reuse it. adUnitId stays null until setAdUnitId is called, so that call must come before
 * the first event.
 */
package app.ads.interstitial;

import com.google.ads.ReportManager;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class InterstitialAdListener2 implements NewInterstitialListener {
    public String className = getClass().getName();

    private MediationInterstitialListener mediationListener;
    private MediationInterstitialAdapter mediationAdapter;
    public MBNewInterstitialHandler handler;
    public String requestId;
    private String sourceId;
    private String adUnitId;


    /**
     * Campaign success is ignored: the mediation layer hears that the ad loaded only once its
     * resources are ready.
     */
    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        mediationListener.onAdLoaded(mediationAdapter);
        if (handler != null) {
            // The request id is captured after the load, so show and click reports made before
            // this point carry null.
            requestId = handler.getRequestId();
        }
        ReportManager.getInstance().reportRequestAdScucess(adUnitId, sourceId);
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String msg) {
        // The mediation layer always receives error code 0, and the SDK message goes only to the
        // report.
        mediationListener.onAdFailedToLoad(mediationAdapter, 0);
        ReportManager.getInstance().reportRequestAdError(adUnitId, 0, msg, sourceId);

    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        mediationListener.onAdOpened(mediationAdapter);
        ReportManager.getInstance().reportShowAd(adUnitId, requestId, sourceId);
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        // A click is passed on as the user leaving the application.
        mediationListener.onAdLeftApplication(mediationAdapter);
        ReportManager.getInstance().reportClickAd(adUnitId, requestId, sourceId);

    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String msg) {
        // A failed show is only reported, and the mediation listener is not notified.
        ReportManager.getInstance().reportShowAdAdError(adUnitId, 0, msg, sourceId);
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        mediationListener.onAdClosed(mediationAdapter);
        ReportManager.getInstance().reportCloseAd(adUnitId, sourceId);
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    /**
     * adUnitId is not set here and has to be supplied through setAdUnitId.
     */
    public InterstitialAdListener2(MediationInterstitialListener listener, MBNewInterstitialHandler newInterstitialHandler, MediationInterstitialAdapter adapter, String sourceId) {
        this.handler = newInterstitialHandler;
        this.mediationListener = listener;
        this.mediationAdapter = adapter;
        this.sourceId = sourceId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
