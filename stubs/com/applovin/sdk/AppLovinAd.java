package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): one ad that has been loaded.
 */
public class AppLovinAd {
}
