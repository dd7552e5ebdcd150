package config;

import adconfig.AdPlatConfig;

/**
 * The config type for interstitial slots; it adds nothing to AdPlatConfig.
 */
public class InterstitialPlatConfig extends AdPlatConfig {
}
