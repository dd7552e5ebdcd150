// Stand-in for the Five ad SDK's internal movie cache holder (obfuscated name kept); only its
// cache data source factory is used here.
package com.five_corp.ad.internal.movie.exoplayer;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

/**
 * Holds the cache data source factory.
 */
public class c_2 {

    /**
     * A media3 DataSource.Factory whose data sources read through the given cache, and from the
     * upstream factory on a miss; media3's CacheDataSource does the work.
     */
    public static class a_2 implements DataSource.Factory {
        private final CacheDataSource.Factory cacheFactory;

        public a_2(@NonNull Cache cache, @NonNull DataSource.Factory upstreamFactory) {
            cacheFactory = new CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(upstreamFactory);
        }

        @NonNull
        @Override
        public DataSource createDataSource() {
            return cacheFactory.createDataSource();
        }
    }
}
