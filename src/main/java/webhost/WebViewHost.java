/*
 * WebChromeClientBridge forwards page alerts, titles and file-chooser requests to these callbacks.
 */
package webhost;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * The page's host: shows what the page's script asks for.
 */
public interface WebViewHost {

    void showAlert(String message);

    void updateTitle(String title);

    void showFileChooserCallback(ValueCallback<Uri[]> filePathCallback);
}
