/*
 * Passes WebView chrome events to a WebViewHost. JavaScript alerts are shown through the host and
 * then dismissed at once. Page titles are forwarded, and file-chooser requests are handed to the
 * host together with the result callback. The listener field is public and may be null, so each
 * handler checks it before use.
 */
package app.webview;

import logging.AppLogger;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import webhost.WebViewHost;

public class WebChromeClientBridge extends WebChromeClient {


    public  WebViewHost  listener;




    public   WebChromeClientBridge(WebViewHost listener) {
        this.listener = listener;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppLogger.log("MyWebChromeClient","onJsAlert....> "+message);
        // A null alert message shows nothing, but the alert is still cancelled below.
        if (message!=null){
            if (listener!=null){
                listener.showAlert(message);
            }
        }

        // Cancelling at once lets the script resume without waiting on the host. Returning true
        // stops WebView from showing its own dialog.
        result.cancel();
        return true;
    }

   @Override
   public void onReceivedTitle(WebView view, String title) {
       AppLogger.log("MyWebChromeClient","onReceivedTitle....> "+title);
       if (listener!=null){
           listener.updateTitle(title);
       }

   }


   @Override
   public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams){

       AppLogger.log("MyWebChromeClient","onShowFileChooser....> ");

       if (listener!=null){
           // The host now owns the callback and must deliver a result through it.
           listener.showFileChooserCallback(filePathCallback);
       } else {
           filePathCallback.onReceiveValue(null);
       }
            // Returning true hands filePathCallback over to this side: the page gets its file
            // result through the listener, or an empty one at once when there is none.
            return true;
    }




}
