package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): an interstitial that loads once
 * its load listener is set, answering on the main thread. Showing it uses the ad up.
 */
public class AppLovinInterstitialAdDialog {

    private AppLovinAd ad;

    public void setAdLoadListener(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad = new AppLovinAd();
                listener.adReceived(ad);
            }
        });
    }

    boolean isAdReadyToDisplay() {
        return ad != null;
    }

    void show() {
        ad = null;
    }
}
