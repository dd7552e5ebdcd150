// Stand-in for MBridge's SDK ad ids (an ad service's SDK, not rebuilt); its listener reads none.
package com.mbridge.msdk.out;

/**
 * The ids of the ad an event is about.
 */
public class MBridgeIds {
}
