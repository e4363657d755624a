package com.applovin.adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AppLovin's ad SDK (an ad service, not rebuilt): a banner view. Destroying it takes
 * it out of its layout.
 */
public class AppLovinAdView extends View {

    public AppLovinAdView(Context context) {
        super(context);
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
