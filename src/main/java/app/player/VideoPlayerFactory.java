/*
 * Builds a media source factory that reads through the given cache data source factory and applies
 * the load-error policy held in f_2.a. It passes that factory, the context, both views, the media
 * item and the optional ad session to a new g_2 and returns it.
 */
package app.player;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.five_corp.ad.internal.movie.exoplayer.c_2;
import com.five_corp.ad.internal.movie.exoplayer.f_2;
import com.five_corp.ad.internal.movie.exoplayer.g_2;
import com.five_corp.ad.internal.view.h_2;

public final class VideoPlayerFactory {

    public static g_2 createVideoPlayer(
            @NonNull Context context,
            @NonNull c_2.a_2 cacheDataSourceFactory,
            @NonNull TextureView activityView,
            @NonNull h_2 videoView,
            @NonNull MediaItem videoMediaItem,
            @Nullable com.five_corp.ad.internal.ad.h_2 adSession
    ) {

        // Because the policy is set on the factory, every media source the factory creates uses
        // it.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory)
                .setLoadErrorHandlingPolicy(f_2.a);

        // adSession may be null and is passed on unchanged.
        return new g_2(
                context,
                mediaSourceFactory,
                activityView,
                videoView,
                videoMediaItem,
                adSession);
    }
}
