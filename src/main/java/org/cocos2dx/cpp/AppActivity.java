/*
 * Hosts the game engine's activity and lays the top native ad view across the top of the screen.
 * It forwards every lifecycle step to the ad bridges through their shared instances, and every
 * activity result to the static share and image handlers.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import jp.obdanex.ad.AppLovin;
import jp.obdanex.ad.Facebook;
import jp.obdanex.media.Image;
import jp.obdanex.social.Twitter;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It puts the top native ad over the engine's view and passes the lifecycle
 * and activity results on to the ad and social bridges.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Public so that tests can reach it; a native ad load from the AppLovin bridge binds its first
     * ad into this view.
     */
    public CGTopNativeAdView topNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topNativeAd = new CGTopNativeAdView(this);
        // Added after super.onCreate so it sits over the engine's view, at full width, its own
        // height and pinned to the top.
        addContentView(topNativeAd, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLovin.getInstance().onResume();
        Facebook.getInstance().onResume();
        AdMobVideo.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // The bridges pause before the activity does and are torn down before it, the reverse of
        // resume.
        AppLovin.getInstance().onPause();
        Facebook.getInstance().onPause();
        AdMobVideo.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AppLovin.getInstance().onDestroy();
        Facebook.getInstance().onDestroy();
        AdMobVideo.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fully qualified because the ad Facebook class is imported under the short name. Each
        // result goes to all three handlers, and each one acts only on its own request code.
        jp.obdanex.social.Facebook.onActivityResult(requestCode, resultCode, data);
        Twitter.onActivityResult(requestCode, resultCode, data);
        Image.onActivityResult(requestCode, resultCode, data);
    }
}
