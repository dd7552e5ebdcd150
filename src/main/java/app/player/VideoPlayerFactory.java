package app.player;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.five_corp.ad.internal.movie.exoplayer.c_2;
import com.five_corp.ad.internal.movie.exoplayer.f_2;
import com.five_corp.ad.internal.movie.exoplayer.g_2;
import com.five_corp.ad.internal.view.h_2;

/**
 * Builds a g_2 whose media source reads through the given cache data source factory.
 */
public final class VideoPlayerFactory {

    // Touches the shared error handling policy so its holder is initialized with this class.
    static {
        // The assignment only reads f_2.a; the local variable is never used.
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = f_2.a;
    }

    public static g_2 createVideoPlayer(
            @NonNull Context context,
            @NonNull c_2.a_2 cacheDataSourceFactory,
            @NonNull TextureView activityView,
            @NonNull h_2 videoView,
            @NonNull MediaItem videoMediaItem,
            @Nullable com.five_corp.ad.internal.ad.h_2 adSession
    ) {

        // Every player built here shares the single DefaultLoadErrorHandlingPolicy instance held
        // in f_2.a.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(cacheDataSourceFactory)
                .setLoadErrorHandlingPolicy(f_2.a);

        // adSession may be null; it is passed through unchanged.
        return new g_2(
                context,
                mediaSourceFactory,
                activityView,
                videoView,
                videoMediaItem,
                adSession);
    }
}
