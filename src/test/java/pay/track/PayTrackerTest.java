/*
 * Tests that PayTracker logs one pay_performance event for each begun and finished step, read back
 * from Robolectric's log under StatEvents.TAG. events() keeps only pay_performance lines and
 * clears the log, so each call sees only what was logged since the previous call.
 */
package pay.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class PayTrackerTest {

    /** The pay_performance events logged since the last call. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StatEvents.TAG)) {
            if (item.msg.startsWith("pay_performance ")) {
                events.add(item.msg);
            }
        }
        ShadowLog.clear();
        return events;
    }

    @Test
    public void beginFinishPairGivesOnePayPerformanceEvent() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PayTracker.beginPayResult("o1");
        // The sleep makes the pair take measurable time for the _duration_ms field.
        Thread.sleep(5);
        // o2 was never begun and o1 is finished twice, yet only one event appears, for o1.
        PayTracker.finishPayResult(true, "o2");
        PayTracker.finishPayResult(true, "o1");
        PayTracker.finishPayResult(true, "o1");
        PayTracker.finishOrderVerify(true, "o1");
        List<String> events = events();
        assertEquals(1, events.size());
        String event = events.get(0);
        assertTrue(event, event.contains("action=pay_result") && event.contains("_duration_ms=")
                && event.contains("result=success") && event.contains("dbt_orderId=o1"));
    }

    @Test
    public void finishAllSceneMatchesTheCreatedOrder() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PayTracker.beginPrePayScene();
        PayTracker.beginCreateOrder();
        Thread.sleep(5);
        PayTracker.finishCreateOrder(true, "o3");
        // Throws away what finishCreateOrder logged, so the next checks see only scene events.
        events();
        // o4 does not match the created order o3, so nothing is logged. The later failure for o3
        // is logged with fail_scene=pay.
        PayTracker.finishAllScene(true, "o4", "");
        assertEquals(0, events().size());
        PayTracker.finishAllScene(false, "o3", "pay");
        String event = events().get(0);
        assertTrue(event, event.contains("action=all_scene") && event.contains("fail_scene=pay") && event.contains("dbt_orderId=o3"));

        PayTracker.beginPrePayScene();
        Thread.sleep(5);
        // A scene that created no order and has an empty id is logged with no dbt_orderId field.
        PayTracker.finishAllScene(false, "", "create");
        event = events().get(0);
        assertTrue(event, event.contains("action=all_scene") && !event.contains("dbt_orderId"));
    }
}
