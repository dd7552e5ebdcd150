// Stand-in for the Vungle ads SDK (an ad service's SDK, not available here): an ad's load settings.
package com.vungle.ads;

/**
 * Settings for an ad's load; the project sets none.
 */
public class AdConfig {
}
