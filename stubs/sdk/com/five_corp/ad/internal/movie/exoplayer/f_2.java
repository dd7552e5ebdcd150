// Stand-in for the Five ad SDK's internal holder (obfuscated name kept) of the load error
// handling policy that all its players share.
package com.five_corp.ad.internal.movie.exoplayer;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Holds the one load error handling policy every player shares.
 */
public class f_2 {
    public static final DefaultLoadErrorHandlingPolicy a = new DefaultLoadErrorHandlingPolicy();
}
