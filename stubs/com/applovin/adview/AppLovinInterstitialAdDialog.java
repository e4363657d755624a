package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): shows the loaded interstitial and
 * tells its load listener whether there was one. Showing uses the ad up, and the next one loads.
 */
public class AppLovinInterstitialAdDialog {

    /** AppLovin's error code for "no ad to show". */
    private static final int NO_FILL = 204;

    private AppLovinAdLoadListener listener;

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void show() {
        AppLovinAd ad = AppLovinInterstitialAd.loadedAd;
        AppLovinInterstitialAd.loadedAd = null;
        if (ad != null) {
            AppLovinInterstitialAd.load();
        }
        if (listener == null) {
            return;
        }
        if (ad != null) {
            listener.adReceived(ad);
        } else {
            listener.failedToReceiveAd(NO_FILL);
        }
    }
}
