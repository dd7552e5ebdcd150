/*
 * addFullScreenView lays a full-size, clickable frame with a top-end Close button over the
 * Activity's content view, and removeFullScreenView detaches it. The single overlay field is the
 * shared state, so at most one overlay from this object is attached at a time.
 */
package adutils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * An overlay over the Activity's content while a full-screen ad is up, with a "Close" button.
 */
public class FullScreenViewUtil {
    private final Context ctx;
    private FrameLayout overlay;

    public interface CloseListener {
        void onTouchCloseAd();
    }

    public FullScreenViewUtil(Context ctx) {
        this.ctx = ctx;
    }

    public void addFullScreenView(final CloseListener listener) {
        // Drops any earlier overlay first, so repeated calls never stack frames.
        removeFullScreenView();
        // The context must be an Activity, or this cast throws ClassCastException.
        ViewGroup content = ((Activity) ctx).findViewById(android.R.id.content);
        overlay = new FrameLayout(ctx);
        // Because the frame is clickable, it consumes touches, and the views beneath it receive
        // none.
        overlay.setClickable(true);
        Button close = new Button(ctx);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only notifies; the listener has to call removeFullScreenView to take
                // the overlay down.
                listener.onTouchCloseAd();
            }
        });
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeFullScreenView() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }
}
