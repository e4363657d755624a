package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): also hears an
 * interstitial shown and dismissed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
