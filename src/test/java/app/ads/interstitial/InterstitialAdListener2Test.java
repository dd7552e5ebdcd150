/*
 * The test class acts as the MediationInterstitialListener the adapter reports to, recording each
 * event in heard, and reads statistics reports back from the log under the StatEvents tag. Each
 * test feeds InterstitialAdListener2 ad callbacks and checks both what mediation heard and the
 * last report.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBridgeIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.game.MainActivity;
import logging.StatEvents;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdListener2Test implements MediationInterstitialListener {
    /**
     * These are the fields every report starts with, for the unit and source that the listener
     * helper sets.
     */
    private static final String UNIT = "ad_unit_id=unit, source_id=src";
    private final MBridgeIds ids = new MBridgeIds();
    private final List<String> heard = new ArrayList<>();
    /**
     * An empty adapter, kept so onAdLoaded can check that the listener passes back this very
     * instance.
     */
    private final MediationInterstitialAdapter adapter = new MediationInterstitialAdapter() {
    };

    // The mediation SDK's part: it hands the listener this test and hears the adapter's events.
    public void onAdLoaded(MediationInterstitialAdapter a) {
        heard.add("loaded " + (a == adapter));
    }

    public void onAdFailedToLoad(MediationInterstitialAdapter a, int error) {
        heard.add("failed " + error);
    }

    public void onAdOpened(MediationInterstitialAdapter a) {
        heard.add("opened");
    }

    public void onAdLeftApplication(MediationInterstitialAdapter a) {
        heard.add("left");
    }

    public void onAdClosed(MediationInterstitialAdapter a) {
        heard.add("closed");
    }

    private InterstitialAdListener2 listener(MBNewInterstitialHandler handler) {
        InterstitialAdListener2 listener = new InterstitialAdListener2(this, handler, adapter, "src");
        listener.setAdUnitId("unit");
        return listener;
    }

    private static String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(StatEvents.TAG);
        // Returns null when nothing has been logged under the tag, which is how a test proves a
        // callback reported nothing.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loadShowClickCloseReachMediationAndReports() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        MBNewInterstitialHandler handler = new MBNewInterstitialHandler();
        InterstitialAdListener2 listener = listener(handler);
        // Read before any callback, so the test can later check that the listener copied this id.
        String id = handler.getRequestId();

        listener.onLoadCampaignSuccess(ids);
        // A campaign load alone reports nothing; only the resource load counts as a successful
        // request.
        assertNull(lastReport());
        listener.onResourceLoadSuccess(ids);
        assertEquals(id, listener.requestId);
        assertEquals("ad_request_success {" + UNIT + "}", lastReport());
        listener.onAdShow(ids);
        // Show and click reports add the request id, while the request-success and close reports
        // do not.
        assertEquals("ad_show {" + UNIT + ", request_id=" + id + "}", lastReport());
        listener.onAdClicked(ids);
        assertEquals("ad_click {" + UNIT + ", request_id=" + id + "}", lastReport());
        listener.onAdClose(ids, null);
        assertEquals("ad_close {" + UNIT + "}", lastReport());
        // A click reaches mediation as "left", and "loaded" fires exactly once, carrying this
        // test's adapter.
        assertEquals(List.of("loaded true", "opened", "left", "closed"), heard);
    }

    @Test
    public void failuresGiveCodeZeroAndReportTheMessage() {
        InterstitialAdListener2 listener = listener(null);
        listener.onResourceLoadFail(ids, "no fill");
        // Failures reach mediation as error code 0 whatever the message; the message goes only
        // into the report.
        assertEquals(List.of("failed 0"), heard);
        assertEquals("ad_request_error {" + UNIT + ", code=0, msg=no fill}", lastReport());
        listener.onShowFail(ids, "expired");
        // A show failure is only reported, and mediation hears nothing more, so heard is
        // unchanged.
        assertEquals(List.of("failed 0"), heard);
        assertEquals("ad_show_error {" + UNIT + ", code=0, msg=expired}", lastReport());
    }
}
