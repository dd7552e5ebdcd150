// Stand-in for the Five ad SDK's internal video player (obfuscated name kept): it keeps what it
// is given.
package com.five_corp.ad.internal.movie.exoplayer;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;

import com.five_corp.ad.internal.view.h_2;

/**
 * A video player: the media source factory, the views, the item and the ad session it plays for.
 */
public class g_2 {
    public final Context context;
    public final MediaSource.Factory mediaSourceFactory;
    public final TextureView textureView;
    public final h_2 videoView;
    public final MediaItem mediaItem;
    public final com.five_corp.ad.internal.ad.h_2 adSession;

    public g_2(Context context, MediaSource.Factory mediaSourceFactory, TextureView textureView, h_2 videoView,
               MediaItem mediaItem, com.five_corp.ad.internal.ad.h_2 adSession) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.textureView = textureView;
        this.videoView = videoView;
        this.mediaItem = mediaItem;
        this.adSession = adSession;
    }
}
