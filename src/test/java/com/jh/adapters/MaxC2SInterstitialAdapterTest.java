/*
 * Tests MaxC2SInterstitialAdapter through request, show and close, and the case where one adapter
 * times out and a second adapter for the same unit takes over its pending load. adapter() builds a
 * config for platform 242 and passes one Rec as both listeners, so every callback lands in events
 * in order. MaxFullscreenAd.fillNext sets the network and price of the next fill, and idle moves
 * the main looper on by milliseconds.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxFullscreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adconfig.AdListener;
import app.game.MainActivity;
import config.InterstitialPlatConfig;
import listener.InterstitialListener;
import logging.StatEvents;

@RunWith(RobolectricTestRunner.class)
public class MaxC2SInterstitialAdapterTest {
    private final List<String> events = new ArrayList<>();

    private class Rec implements AdListener, InterstitialListener {
        public void onRequestAdSuccess(double price) { events.add("success " + price); }
        public void onRequestAdFail(String error) { events.add("fail"); }
        public void onShowAd() { events.add("show"); }
        public void onShowAdError(int code, String msg) { events.add("showError"); }
        public void onClickAd() { events.add("click"); }
        public void onCloseAd() { events.add("close"); }
        public void onVideoStarted() { events.add("started"); }
        public void onVideoCompleted() { events.add("completed"); }
        public void onVideoRewarded(String reward) { events.add("rewarded"); }
        public void onCloseVideoAd() { events.add("closed"); }
    }

    private MaxC2SInterstitialAdapter adapter(MainActivity a, String id) {
        InterstitialPlatConfig c = new InterstitialPlatConfig();
        c.platId = 242;
        c.adIdVals = id;
        c.adzCode = "inter";
        c.adzType = 2;
        Rec rec = new Rec();
        return new MaxC2SInterstitialAdapter(a, c, rec, rec);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void requestLoadsShowsAndCloses() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty unit id makes startRequestAd return false, and nothing is recorded.
        assertFalse(adapter(a, "").startRequestAd());
        MaxC2SInterstitialAdapter ad = adapter(a, "unit1");
        MaxFullscreenAd.fillNext("APPLOVIN_EXCHANGE", 2.5);
        assertTrue(ad.startRequestAd());
        idle(0);
        // Nothing is reported at once; the success arrives only after the 500 ms idle.
        assertEquals("[]", events.toString());
        idle(500);
        // After the APPLOVIN_EXCHANGE fill the adapter reports these three values. The second
        // fill, with no fillNext, gives an empty map and a price of 0.0.
        assertEquals(Map.of("platformId", 248, "isSubPlat", 3, "pPlatId", 242), ad.getExtraReportParameter());
        // A show followed by a hide gives started, completed, rewarded and closed, with no show
        // event.
        ad.startShowAd();
        idle(0);
        MaxFullscreenAd.showing().hide();

        // Closed before it was displayed: closed only.
        assertTrue(ad.startRequestAd());
        idle(500);
        assertTrue(ad.getExtraReportParameter().isEmpty());
        ad.startShowAd();
        MaxFullscreenAd.showing().hide();
        idle(0);
        // Traced: success 2.5 and the four video events come from the first cycle. Then come
        // success 0.0 and a lone closed, because the second ad was hidden before the looper ran
        // its display.
        assertEquals("[success 2.5, started, completed, rewarded, closed, success 0.0, closed]", events.toString());
    }

    @Test
    public void timedOutLoadIsParkedAndTakenOverByTheNextRequest() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLovinSdkManager.getInstance().initSDK(a, "", null);
        idle(0);
        MaxC2SInterstitialAdapter first = adapter(a, "unit2");
        MaxC2SInterstitialAdapter next = adapter(a, "unit2");
        MaxFullscreenAd.fillNext("AppLovin", 1.5);
        assertTrue(first.startRequestAd());
        // timeOut hands first's running load to next, which counts as requesting a C2S instance
        // until one looper task has run.
        first.timeOut();
        assertTrue(next.isRequestingC2SInstanceAds());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(next.isRequestingC2SInstanceAds());

        // next's own request finds the handed-over ad already loaded, so it succeeds and isLoaded
        // is true at once.
        assertTrue(next.startRequestAd());
        assertTrue(next.isLoaded());
        idle(500);
        assertNotNull(next.creativeId);
        // Matching creative ids show that next took over first's ad instead of loading another.
        assertEquals(first.creativeId, next.creativeId);
        next.startShowAd();
        idle(0);
        assertEquals("[success 1.5, started]", events.toString());
        // The takeover is logged: the first StatEvents entry starts with timeout_show and contains
        // code=200.
        String event = ShadowLog.getLogsForTag(StatEvents.TAG).get(0).msg;
        assertTrue(event, event.startsWith("timeout_show") && event.contains("code=200"));
    }
}
