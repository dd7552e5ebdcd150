/*
 * Feeds WebChromeClientBridge a page alert, a title and a file-chooser request, with a host that
 * logs each argument into shown, then repeats with no host. Every JsResult handed out is kept in
 * alerts, so the test can check afterwards that the bridge cancelled it.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.MainActivity;
import webhost.WebViewHost;

@RunWith(RobolectricTestRunner.class)
public class WebChromeClientBridgeTest {
    private final List<Object> shown = new ArrayList<>();
    private final List<JsResult> alerts = new ArrayList<>();

    @Test
    public void pageEventsReachTheHostAndAlertsAreCancelled() {
        Robolectric.buildActivity(MainActivity.class).setup();
        WebChromeClientBridge bridge = new WebChromeClientBridge(new WebViewHost() {
            public void showAlert(String message) {
                shown.add(message);
            }

            public void updateTitle(String title) {
                shown.add(title);
            }

            public void showFileChooserCallback(ValueCallback<Uri[]> filePathCallback) {
                shown.add(filePathCallback);
            }
        });
        // A lambda kept by reference, so the test can check that the host received this very
        // callback.
        ValueCallback<Uri[]> chooser = uris -> { };
        assertTrue(bridge.onJsAlert(null, "https://game.example/", "Hello", alert()));
        // A null message still returns true and cancels the alert, but nothing is added to shown
        // for it.
        assertTrue(bridge.onJsAlert(null, "https://game.example/", null, alert()));
        bridge.onReceivedTitle(null, "Shop");
        assertTrue(bridge.onShowFileChooser(null, chooser, null));
        assertEquals(Arrays.asList("Hello", "Shop", chooser), shown);
        assertTrue(shadowOf(alerts.get(0)).wasCancelled());
        assertTrue(shadowOf(alerts.get(1)).wasCancelled());

        // With a null host, each event is still handled and the alert is still cancelled, with no
        // exception thrown.
        WebChromeClientBridge hostless = new WebChromeClientBridge(null);
        assertTrue(hostless.onJsAlert(null, "https://game.example/", "Hello", alert()));
        hostless.onReceivedTitle(null, "Shop");
        assertTrue(hostless.onShowFileChooser(null, chooser, null));
        assertTrue(shadowOf(alerts.get(2)).wasCancelled());
    }

    private JsResult alert() {
        // Built with a null listener; Robolectric's shadow records whether it was cancelled.
        JsResult result = new JsResult(null);
        alerts.add(result);
        return result;
    }
}
