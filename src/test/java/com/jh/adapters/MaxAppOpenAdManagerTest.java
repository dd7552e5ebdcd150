/*
 * Tests the app-open manager's cold and hot splash, with Robolectric's main looper driving every
 * delayed step. start() builds the activity, starts the SDK, installs a listener that writes each
 * callback into events, and calls initSplash. Each test then moves time on with idleFor so that
 * loads, timeouts and retries run in order. The manager is the shared getInstance() object, so the
 * listener and the request time set by one call carry over to the calls after it.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxFullscreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MaxAppOpenAdManagerTest {
    private final List<String> events = new ArrayList<>();
    private final MaxAppOpenAdManager m = MaxAppOpenAdManager.getInstance();

    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppLovinSdkManager.getInstance().initSDK(a, "", null);
        m.setAdListener(new MaxAppOpenAdManager.AppOpenSplashListener() {
            public void onAdLoaded(MaxAd ad) { events.add("loaded"); }
            public void onAdLoadFailed(String id, int code, String msg) { events.add("failed " + id + " " + code); }
            public void onAdClicked(MaxAd ad) { events.add("clicked"); }
            public void onAdDisplayed(MaxAd ad) { events.add("displayed"); }
            public void onAdDisplayFailed(MaxAd ad, int code, String msg) { events.add("displayFailed"); }
            public void onAdHidden(MaxAd ad) { events.add("hidden"); }
        });
        m.initSplash(a);
        // Runs whatever initSplash or the SDK start posted before the test makes its first load.
        idleFor(0);
        return a;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void coldSplashReportsOneOutcome() {
        MainActivity a = start();
        m.setRequestOutTime(3);
        // An empty id is refused and reports nothing. After a three-second wait under a
        // three-second timeout, "cold" shows once and gives exactly loaded, then displayed.
        assertFalse(m.loadSplash(""));
        assertTrue(m.loadSplash("cold"));
        idleFor(3);
        m.showSplash();
        idleFor(0);
        assertEquals("[loaded, displayed]", events.toString());

        // The load answers after a request time of 0: only the timeout is reported.
        events.clear();
        m.initSplash(a);
        m.setRequestOutTime(0);
        assertTrue(m.loadSplash("late"));
        idleFor(1);
        // This timeout failure has a null id and code 1. The offline failure below names the id
        // and uses code 0.
        assertEquals("[failed null 1]", events.toString());

        events.clear();
        m.initSplash(a);
        // With no active network, loadSplash returns false and reports the failure at once, before
        // any idling.
        shadowOf((ConnectivityManager) a.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(m.loadSplash("cold"));
        assertEquals("[failed cold 0]", events.toString());
    }

    @Test
    public void hotSplashShowsOverOverlayClosesOnceAndReloads() {
        MainActivity a = start();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The child count lets the test find the overlay that the show adds and check afterwards
        // that it is gone.
        int views = content.getChildCount();
        m.loadHotSplash("hot");
        idleFor(0);
        assertTrue(m.showHotSplash());
        idleFor(0);
        // The overlay is added at index views, and its first child is the Close button.
        Button close = (Button) ((ViewGroup) content.getChildAt(views)).getChildAt(0);
        assertEquals("Close", close.getText().toString());
        MaxFullscreenAd shown = MaxFullscreenAd.showing();
        // Both the Close press and the ad's own hide end this show, yet the event list later holds
        // only one hidden for it, and the overlay is removed.
        close.performClick();
        shown.hide();
        assertEquals(views, content.getChildCount());
        idleFor(0);

        assertTrue(m.showHotSplash());
        idleFor(0);
        MaxFullscreenAd.showing().hide();
        assertEquals(views, content.getChildCount());
        // The reload has not answered yet: nothing is ready, and the next try is a minute away.
        assertFalse(m.showHotSplash());
        idleFor(60);
        assertEquals("[loaded, displayed, hidden, loaded, displayed, hidden, loaded]", events.toString());

        // A display failure takes the overlay away and reloads at once.
        MaxFullscreenAd.failNextShow(1, "display");
        assertTrue(m.showHotSplash());
        idleFor(0);
        // The display failure has already taken the overlay away, and the immediate reload appends
        // the last loaded.
        assertEquals(views, content.getChildCount());
        assertEquals("[loaded, displayed, hidden, loaded, displayed, hidden, loaded, displayFailed, loaded]",
                events.toString());
    }
}
