/*
 * Builds a player through VideoPlayerFactory.createVideoPlayer and inspects it. The returned g_2
 * must keep the exact context, views and media item passed in. Reflection on private fields checks
 * that its media source factory reads through the given cache and holds f_2.a as its load error
 * policy.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.five_corp.ad.internal.movie.exoplayer.c_2;
import com.five_corp.ad.internal.movie.exoplayer.f_2;
import com.five_corp.ad.internal.movie.exoplayer.g_2;
import com.five_corp.ad.internal.view.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFactoryTest {

    @Test
    public void playerReadsThroughTheCacheWithTheSharedPolicy() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A disk cache in a video folder under the cache dir that never evicts, wrapped with a
        // default data source factory into the c_2.a_2 the factory takes.
        c_2.a_2 cache = new c_2.a_2(new SimpleCache(new File(activity.getCacheDir(), "video"),
                new NoOpCacheEvictor(), new StandaloneDatabaseProvider(activity)), new DefaultDataSource.Factory(activity));
        TextureView texture = new TextureView(activity);
        h_2 view = new h_2();
        MediaItem item = MediaItem.fromUri("asset:///ad.mp4");

        // The null last argument leaves the player with no ad session.
        g_2 player = VideoPlayerFactory.createVideoPlayer(activity, cache, texture, view, item, null);
        assertSame(activity, player.context);
        assertSame(texture, player.textureView);
        assertSame(view, player.videoView);
        assertSame(item, player.mediaItem);
        assertNull(player.adSession);
        assertSame(cache, field(player.mediaSourceFactory, "dataSourceFactory"));
        assertSame(f_2.a, field(player.mediaSourceFactory, "loadErrorHandlingPolicy"));
        // Proves the factory can actually build a source, and that the source carries the same
        // item.
        assertEquals(item, player.mediaSourceFactory.createMediaSource(item).getMediaItem());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so a field inherited from a
        // superclass would not be found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
