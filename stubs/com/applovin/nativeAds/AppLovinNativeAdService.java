package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): answers native ad loads on the
 * main thread with placeholder ads numbered from 1. Their icons are not served, so the view keeps
 * its own placeholder.
 */
public class AppLovinNativeAdService {

    private static final int NO_FILL = 204;

    public void loadNativeAds(final int numberOfAdsToLoad, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (numberOfAdsToLoad < 1) {
                    listener.onNativeAdsFailedToLoad(NO_FILL);
                    return;
                }
                List<AppLovinNativeAd> ads = new ArrayList<AppLovinNativeAd>();
                for (int i = 1; i <= numberOfAdsToLoad; i++) {
                    ads.add(new AppLovinNativeAd("Ad " + i, "Placeholder native ad " + i,
                            "file:///android_asset/applovin/icon" + i + ".png",
                            "https://www.applovin.com/ad/" + i));
                }
                listener.onNativeAdsLoaded(ads);
            }
        });
    }
}
