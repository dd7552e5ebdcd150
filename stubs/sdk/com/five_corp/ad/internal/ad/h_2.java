// Stand-in for the Five ad SDK's internal ad session (obfuscated name kept); the player factory
// only hands it on.
package com.five_corp.ad.internal.ad;

/**
 * The ad session a video plays for.
 */
public class h_2 {
}
