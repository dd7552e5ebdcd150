// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): the view a native ad's media goes in.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a native ad's media is shown in.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
