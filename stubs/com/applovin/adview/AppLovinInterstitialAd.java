package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): the interstitial that the SDK keeps
 * loaded, and the dialogs that show it. Creating a dialog starts the load on the main thread.
 */
public class AppLovinInterstitialAd {

    static AppLovinAd loadedAd;

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        load();
        return new AppLovinInterstitialAdDialog();
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return loadedAd != null;
    }

    static void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedAd = new AppLovinAd();
            }
        });
    }
}
