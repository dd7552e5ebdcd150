// Stand-in for the Five ad SDK's internal video view (obfuscated name kept); the player factory
// only hands it on.
package com.five_corp.ad.internal.view;

/**
 * The view a video ad plays in.
 */
public class h_2 {
}
