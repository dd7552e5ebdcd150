/*
 * Stores MAX interstitials kept after a request timeout, by space id, so a later request for the
 * same slot can reuse them.
 */
package com.jh.adapters;

import java.util.HashMap;
import java.util.Map;

/**
 * MAX interstitials kept after a request timeout, by space id, for the next request of the slot.
 */
public class MaxAdCacheManager {
    /**
     * Holds one entry per space id; a put replaces the old entry, and every access goes through
     * the class lock.
     */
    private static final Map<String, MaxAdCacheEntry> entries = new HashMap<>();

    public static synchronized MaxAdCacheEntry getMaxAds(String spaceId) {
        return entries.get(spaceId);
    }

    public static synchronized void putMaxAds(String spaceId, MaxAdCacheEntry entry) {
        entries.put(spaceId, entry);
    }

    public static synchronized void removeMaxAds(String spaceId) {
        entries.remove(spaceId);
    }
}
