/*
 * Bridges Facebook Audience Network ads to the cocos2d-x game through one shared instance. Banners
 * are built per size, stored in the inherited adViews map, wrapped in a full-screen FrameLayout
 * overlay and loaded hidden; showBanner and hideBanner then toggle their visibility on the UI
 * thread. A single static interstitial is loaded by createInterstitial and shown by
 * showInterstitial only after its load callback sets isInterstital. Dismissal or an error destroys
 * it, so the next createInterstitial starts over. Every load, error and click result is passed to
 * native code keyed by the caller's size value.
 */
package jp.obdanex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Facebook extends AdBase<AdView> {

    /**
     * Built at class load, which runs the constructor and registers the test devices.
     */
    private static Facebook instance = new Facebook();
    /**
     * Null until createInterstitial runs, and set back to null after dismissal or an error.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Set true on interstitial load and false on error or dismissal. showInterstitial only shows
     * while this is true.
     */
    static boolean isInterstital = false;

    public static Facebook getInstance() {
        return instance;
    }
    public static View getAdView(final int size) {
        return getInstance().adViews.get(size);
    }

    /**
     * Registers three device ids with AdSettings as test devices, so those devices receive test
     * ads.
     */
    public Facebook() {
        AdSettings.addTestDevice("72ec4df00c235690d734cd741a457b11");
        AdSettings.addTestDevice("1d0f69eb8a6a39ca635f6db9ff021d32");
        AdSettings.addTestDevice("62e783aea80bcb29d1003a585cf86e7b");
    }

    public static void createInterstitial(String placementId, final int size) {

        // While an interstitial exists, further calls do nothing; a new one is only made after the
        // previous one is dismissed or fails.
        if (interstitialAd == null) {
            final Activity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            interstitialAd = new InterstitialAd(activity, placementId);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.d("cocos2d-x", "facebook InterstitialAd onInterstitialDisplayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.d("cocos2d-x", "facebook InterstitialAd onInterstitialDismissed");
                    // A shown ad is used up: clearing it lets the next createInterstitial load a new one.
                    interstitialAd.destroy();
                    interstitialAd = null;
                    isInterstital=false;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("cocos2d-x", "facebook InterstitialAd onError");
                    interstitialAd.destroy();
                    interstitialAd = null;
                    getInstance().onError(size);
                    isInterstital=false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("cocos2d-x", "facebook InterstitialAd onAdLoaded");

                    // Native code hears of the load before isInterstital becomes true, so a
                    // showInterstitial call made directly from that native callback would still
                    // return false.
                    getInstance().onAdLoaded(size);
                    isInterstital=true;

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("cocos2d-x", "facebook InterstitialAd onAdClicked");
                }
            });

            // Loading is posted to the UI thread, and the listener is already attached, so every
            // callback from this load reaches it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            });
        }


    }

    public static boolean showInterstitial() {

        // Returns false before createInterstitial or after a dismissal or error has cleared the
        // ad.
        if( interstitialAd == null) return false;

        // An ad that is created but still loading is not shown, and false is returned.
        if (isInterstital) {
            interstitialAd.show();
        }
        return isInterstital;
    }

    public static AdSize getSize(int size) {
        // Example: size 1 gives a 250-high rectangle; 0, 2 or any other value gives a 50-high
        // banner, so those sizes share one ad format but keep separate entries in adViews.
        switch (size) {
            case 1:
                return AdSize.RECTANGLE_HEIGHT_250;
            default:
                return AdSize.BANNER_HEIGHT_50;
        }
    }

    public static View createBanner(String placementId, final int size) {
        final Activity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        final AdView adView = new AdView(activity, placementId, getSize(size));

        // Each banner gets its own FrameLayout overlay, which is the parent that a later
        // replacement removes from the content view.
        final FrameLayout frameLayout = new FrameLayout(activity);

        adView.setBackgroundColor(Color.TRANSPARENT);

        // The view is stored before loading so showBanner and hideBanner can find it by size. A
        // second call with the same size replaces the entry, and the replaced banner is destroyed
        // and its overlay removed.
        final AdView replaced = getInstance().adViews.put(size, adView);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The replaced banner's parent is the FrameLayout made by its own createBanner
                // call, so the whole old overlay leaves the content view.
                if (replaced != null) {
                    replaced.destroy();
                    ((ViewGroup) activity.findViewById(android.R.id.content)).removeView((View) replaced.getParent());
                }
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On error the view and its overlay are detached, and the view is removed
                        // from adViews. After that, getAdView returns null and show/hide for this
                        // size do nothing.
                        getInstance().onError(size);

                        if (ad != null) {
                            ad.destroy();
                        }

                        if (adView != null && frameLayout != null) {
                            frameLayout.removeView(adView);
                            ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(frameLayout);
                        }
                        getInstance().adViews.remove(size);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        getInstance().onAdLoaded(size);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        getInstance().onAdClicked(size);
                    }
                });


                // The load starts before the view is attached; the view stays GONE until
                // showBanner, so a loaded banner remains hidden.
                adView.loadAd();

                FrameLayout.LayoutParams lparamFb = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                adView.setLayoutParams(lparamFb);
                adView.setVisibility(View.GONE);

                frameLayout.addView(adView);

                // The overlay fills the whole content area above the game view, and the banner
                // sits in its top-left corner at its wrap-content size.
                activity.addContentView(frameLayout, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            }

        });


        // Returned right away, before the posted UI runnable has attached it or started its load.
        return adView;
    }



    public static void showBanner(final int size) {
        Log.d("cocos2d-x", "showAd 0");
        // Looked up on the calling thread at call time; a banner never created, or one whose error
        // removed it, gives null and the runnable does nothing.
        final View view = getAdView(size);
        final Activity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if( view != null ) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    public static void hideBanner(final int size) {
        Log.d("cocos2d-x", "showAd 0");
        final View view = getAdView(size);
        final Activity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if( view != null ) {
                    // GONE rather than INVISIBLE, so the hidden banner takes no space in its
                    // overlay.
                    view.setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Destroys all banners and the interstitial; the map entries and the static interstitialAd
        // reference are left as they are.
        for (Map.Entry<Integer, AdView> entry : adViews.entrySet()) {
            AdView adView = entry.getValue();
            adView.destroy();
        }
        if( interstitialAd != null ) {
            interstitialAd.destroy();
        }
    }

    /**
     * Implemented in native code; receives the size the failed ad was created with.
     */
    public native void onError(int position);

    /**
     * Implemented in native code; receives the size the loaded ad was created with.
     */
    public native void onAdLoaded(int position);

    /**
     * Implemented in native code; receives the size of the clicked banner.
     */
    public native void onAdClicked(int position);
}
