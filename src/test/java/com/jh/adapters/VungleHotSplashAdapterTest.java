/*
 * Tests VungleHotSplashAdapter's request, show, click and close, and its failures. Each adapter
 * gets a fresh activity, ids as one comma-separated string, and the shared VungleEvents as both
 * listeners. InterstitialAd.playing() gives the ad on screen so the test can click it, end it or
 * fail it.
 */
package com.jh.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.VungleError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.game.MainActivity;
import config.SplashPlatConfig;

@RunWith(RobolectricTestRunner.class)
public class VungleHotSplashAdapterTest {
    private final VungleEvents ev = new VungleEvents();

    private VungleHotSplashAdapter adapter(String ids) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashPlatConfig cfg = new SplashPlatConfig();
        cfg.adIdVals = ids;
        return new VungleHotSplashAdapter(new FrameLayout(activity), activity, cfg, ev, ev);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestShowAndClose() {
        VungleHotSplashAdapter a = adapter("app1,place1");
        assertTrue(a.startRequestAd());
        idle();
        assertEquals(List.of("loaded"), ev.seen);
        a.startShowAd();
        idle();
        InterstitialAd ad = InterstitialAd.playing();
        assertEquals(ad.getCreativeId(), a.creativeId);
        assertNotNull(a.creativeId);
        ad.click();
        ad.end();
        assertEquals(List.of("loaded", "shown", "clicked", "closed"), ev.seen);
    }

    @Test
    public void badIdsLoadErrorAndPlayFailure() {
        // Both ids are needed: if either the first or the second part is missing, startRequestAd
        // returns false and nothing is recorded.
        assertFalse(adapter("app1").startRequestAd());
        assertFalse(adapter(",place1").startRequestAd());
        // Only the next load fails, so this adapter records "fail no fill" and the following one
        // loads normally. Its play failure then gives an error and, after it, closed.
        BaseAd.failNextLoad(new VungleError(3, "no fill"));
        adapter("app1,place1").startRequestAd();
        VungleHotSplashAdapter a = adapter("app1,place1");
        a.startRequestAd();
        idle();
        a.startShowAd();
        idle();
        InterstitialAd.playing().failPlay(new VungleError(5, "expired"));
        assertEquals(List.of("fail no fill", "loaded", "shown", "error 5 expired", "closed"), ev.seen);
    }
}
