package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): creates the interstitial dialog
 * and shows it while a loaded ad is waiting.
 */
public class AppLovinInterstitialAd {

    private static AppLovinInterstitialAdDialog dialog;

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        dialog = new AppLovinInterstitialAdDialog();
        return dialog;
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return dialog != null && dialog.isAdReadyToDisplay();
    }

    public static void show(Context context) {
        if (isAdReadyToDisplay(context)) {
            dialog.show();
        }
    }
}
