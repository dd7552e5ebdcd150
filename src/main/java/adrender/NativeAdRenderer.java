/*
 * A builder collects the target layout, the ad's media view and texts, the media size and two type
 * codes. build wraps the builder with a context, and render checks the codes and the title before
 * adding one horizontal row to the target layout. Results go to a RenderListener instead of a
 * return value, and each path in render ends in exactly one of onRenderFail or onRenderSuccess.
 */
package adrender;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out a native ad's media view, title, description and call-to-action button in the layout it
 * is given.
 */
public class NativeAdRenderer {
    private final Context ctx;
    /**
     * The same builder object, not a copy, so setter calls made after build still change what
     * render uses.
     */
    private final NativeAdRendererBuilder builder;

    public interface RenderListener {
        void onRenderFail(String msg);

        void onRenderSuccess(NativeAdRenderer renderer);
    }

    private NativeAdRenderer(Context ctx, NativeAdRendererBuilder builder) {
        this.ctx = ctx;
        this.builder = builder;
    }

    /**
     * Returns the layout that render adds into; null if setNativeAdLayout was never called.
     */
    public ViewGroup getNativeAdLayout() {
        return builder.nativeAdLayout;
    }

    /**
     * Render type 1 with media layout 1: the media view (its width and height) beside the title, the
     * description and the call-to-action button. An ad without a title is not rendered.
     */
    public void render(RenderListener listener) {
        // Both codes must be 1. For example, render type 1 with media layout 2 fails with a
        // message naming both values, and nothing is added.
        if (builder.renderType != 1 || builder.mediaLayoutType != 1) {
            listener.onRenderFail("unsupported render type " + builder.renderType + " media layout " + builder.mediaLayoutType);
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both count as no title.
        if (TextUtils.isEmpty(builder.title)) {
            listener.onRenderFail("no title");
            return;
        }
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The media view gets a fixed pixel size from mediaW and mediaH; a view that already has a
        // parent makes addView throw, so a second render with the same builder fails here.
        row.addView(builder.mediaView, new LinearLayout.LayoutParams(builder.mediaW, builder.mediaH));

        LinearLayout texts = new LinearLayout(ctx);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(ctx);
        title.setText(builder.title);
        texts.addView(title);
        TextView desc = new TextView(ctx);
        desc.setText(builder.desc);
        texts.addView(desc);
        // Width 0 with weight 1 makes the text column take whatever width the media view and the
        // button leave.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button cta = new Button(ctx);
        cta.setText(builder.ctaText);
        row.addView(cta);

        // Each successful call adds another row; nothing removes an earlier one.
        builder.nativeAdLayout.addView(row);
        listener.onRenderSuccess(this);
    }

    /**
     * What a render needs: the layout, the ad's views and texts, and the sizes.
     */
    public static class NativeAdRendererBuilder {
        /**
         * Fields keep Java defaults until set: 0 for the ints, so an unset type code fails render,
         * and null for the rest.
         */
        private int renderType;
        private int mediaLayoutType;
        private ViewGroup nativeAdLayout;
        private View mediaView;
        private String title;
        private String desc;
        private String ctaText;
        private int mediaW;
        private int mediaH;

        public NativeAdRendererBuilder setRenderType(int renderType) {
            this.renderType = renderType;
            return this;
        }

        public NativeAdRendererBuilder setMediaLayoutType(int mediaLayoutType) {
            this.mediaLayoutType = mediaLayoutType;
            return this;
        }

        public NativeAdRendererBuilder setNativeAdLayout(ViewGroup nativeAdLayout) {
            this.nativeAdLayout = nativeAdLayout;
            return this;
        }

        public NativeAdRendererBuilder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }

        public NativeAdRendererBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NativeAdRendererBuilder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public NativeAdRendererBuilder setCtaText(String ctaText) {
            this.ctaText = ctaText;
            return this;
        }

        public NativeAdRendererBuilder setMediaW(int mediaW) {
            this.mediaW = mediaW;
            return this;
        }

        public NativeAdRendererBuilder setMediaH(int mediaH) {
            this.mediaH = mediaH;
            return this;
        }

        public NativeAdRenderer build(Context ctx) {
            return new NativeAdRenderer(ctx, this);
        }
    }
}
