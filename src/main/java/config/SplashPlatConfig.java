package config;

import adconfig.AdPlatConfig;

/**
 * The config type for splash slots; it adds nothing to AdPlatConfig.
 */
public class SplashPlatConfig extends AdPlatConfig {
}
