// Stand-in for MBridge's SDK reward info (an ad service's SDK, not rebuilt); its listener reads none.
package com.mbridge.msdk.out;

/**
 * The reward an ad's close comes with.
 */
public class RewardInfo {
}
