/*
 * Tests VungleNativeBannerAdapter from request through rendering, click and clearing, then with an
 * ad that has no title. collect walks the banner's view tree so the test can check its texts, the
 * media view size and the trailing button. One VungleEvents serves both adapters, so the last list
 * holds events from each.
 */
package com.jh.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.common.utils.CommonUtil;
import com.vungle.ads.NativeAd;
import com.vungle.ads.internal.ui.view.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdPlatConfig;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VungleNativeBannerAdapterTest {

    /**
     * Pre-order walk: each view comes before its children, so the last entry is the last leaf of
     * the tree.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void requestRenderClickAndClear() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        AdPlatConfig cfg = new AdPlatConfig();
        cfg.adIdVals = "app1,place1";
        VungleEvents ev = new VungleEvents();
        VungleNativeBannerAdapter a = new VungleNativeBannerAdapter(root, activity, cfg, ev, ev);
        // The first request is refused and the retry after idling is accepted, so the test expects
        // the adapter to need one pass of the looper before it can request.
        assertFalse(a.startRequestAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.startRequestAd());
        shadowOf(Looper.getMainLooper()).idle();
        a.startShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown"), ev.seen);

        View banner = root.getChildAt(0);
        List<View> views = new ArrayList<>();
        collect(banner, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
            if (v instanceof MediaView) {
                // The media view is expected at 100 by 56 dp, converted to pixels with the same
                // CommonUtil.dip2px.
                assertEquals(CommonUtil.dip2px(activity, 100), v.getLayoutParams().width);
                assertEquals(CommonUtil.dip2px(activity, 56), v.getLayoutParams().height);
            }
        }
        // These are the only text views, in tree order: title and body both carry the creative id,
        // and the call to action reads Open.
        assertEquals(List.of("Ad " + a.creativeId, "About " + a.creativeId, "Open"), texts);
        assertTrue(views.get(views.size() - 1) instanceof Button);
        assertTrue(views.stream().anyMatch(v -> v instanceof MediaView));
        // A click on the banner root counts as an ad click.
        banner.performClick();
        assertEquals("clicked", ev.seen.get(2));

        // Clearing must take the banner out of root and remove its click listener.
        a.onFinishClearCache();
        assertEquals(0, root.getChildCount());
        assertFalse(banner.hasOnClickListeners());

        // An ad without a title is reported as a failure and shows nothing.
        VungleNativeBannerAdapter b = new VungleNativeBannerAdapter(root, activity, cfg, ev, ev);
        // The request is accepted, yet no second loaded follows. The only new event is "fail no ad
        // title", and root stays empty after the show.
        NativeAd.serveNextWithoutTitle();
        assertTrue(b.startRequestAd());
        shadowOf(Looper.getMainLooper()).idle();
        b.startShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "clicked", "fail no ad title"), ev.seen);
        assertEquals(0, root.getChildCount());
    }
}
