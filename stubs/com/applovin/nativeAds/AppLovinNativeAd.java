package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): one native ad, whose click opens
 * its click URL.
 */
public class AppLovinNativeAd {

    private final String title;
    private final String descriptionText;
    private final String iconUrl;
    private final String clickUrl;

    AppLovinNativeAd(String title, String descriptionText, String iconUrl, String clickUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.iconUrl = iconUrl;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void launchClickTarget(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
    }
}
