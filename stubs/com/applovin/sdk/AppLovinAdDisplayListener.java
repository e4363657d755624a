package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): hears an ad shown and hidden.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
