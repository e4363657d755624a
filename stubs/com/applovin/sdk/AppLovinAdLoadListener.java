package com.applovin.sdk;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): hears the result of a load.
 */
public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
