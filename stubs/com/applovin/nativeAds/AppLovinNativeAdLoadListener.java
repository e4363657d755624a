package com.applovin.nativeAds;

import java.util.List;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): hears a native ad load.
 */
public interface AppLovinNativeAdLoadListener {
    void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds);

    void onNativeAdsFailedToLoad(int errorCode);
}
