// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): an ad the app lays out.
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad whose title, body and call-to-action text the app lays out itself. Once registered with its
 * views it reports its impression, and a click on a registered view reports a click.
 */
public class NativeAd extends BaseAd {
    private static boolean nextWithoutTitle;

    private String title;
    private String bodyText;
    private String callToActionText;
    private final List<View> clickViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * A test's or run's call: the next creative served has no title.
     */
    public static void serveNextWithoutTitle() {
        nextWithoutTitle = true;
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    @Override
    protected void fill(String creativeId) {
        // These texts are built from the creative id (for P-1: "Ad P-1", "About P-1", "Open"),
        // whereas the SDK's come from the served ad.
        title = nextWithoutTitle ? null : "Ad " + creativeId;
        nextWithoutTitle = false;
        bodyText = "About " + creativeId;
        callToActionText = "Open";
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdCallToActionText() {
        return callToActionText;
    }

    /**
     * The root, media and icon views are ignored here; the SDK shows the ad's media and icon in
     * them.
     */
    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconImageView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adListener.onAdClicked(NativeAd.this);
                }
            });
            clickViews.add(view);
        }
        post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdImpression(NativeAd.this);
            }
        });
    }

    public void unregisterView() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
