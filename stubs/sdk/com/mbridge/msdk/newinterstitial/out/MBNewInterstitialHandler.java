// Stand-in for MBridge's SDK new-interstitial handler (an ad service's SDK, not rebuilt): only
// the request id its listener reads.
package com.mbridge.msdk.newinterstitial.out;

import java.util.UUID;

/**
 * One interstitial request, known by its request id.
 */
public class MBNewInterstitialHandler {
    private final String requestId = UUID.randomUUID().toString();

    public String getRequestId() {
        return requestId;
    }
}
