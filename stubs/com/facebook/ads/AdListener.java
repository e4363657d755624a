package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): hears an ad's load,
 * error and click.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
