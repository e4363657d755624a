/*
 * Bridges the AppLovin SDK to the cocos2d-x game. One shared instance keeps banner views in the
 * inherited adViews map, a static dialog handles interstitials, and native ads are loaded into the
 * activity's topNativeAd. Load results go back to native code through onAdLoaded and onError,
 * keyed by the size or position value the caller passed in. createInterstitial must run before
 * showInterstitial can return true, since showing goes through the dialog it builds.
 */
package jp.obdanex.ad;

import android.util.Log;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppLovin extends AdBase<AppLovinAdView> {

    /**
     * Created when the class loads; every static method reaches adViews and the native callbacks
     * through this one object.
     */
    private static AppLovin instance = new AppLovin();
    private static AppLovinInterstitialAdDialog adDialog;

    public static AppLovin getInstance() {
        return instance;
    }

    /**
     * Returns null when no view is stored for this size.
     */
    public static View getAdView(final int size) {
        return getInstance().adViews.get(size);
    }

    public static void createInterstitial(String placementId, final int size) {

        // The dialog and its listener are built once and later calls do nothing, so every later
        // load event reports the size from the first call.
        if (adDialog == null) {
            Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            AppLovinSdk.initializeSdk(activity);
            adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
            adDialog.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    Log.d("cocos2d-x", "AppLovin InterstitialAd adReceived");
                    getInstance().onAdLoaded(size);
                }

                @Override
                public void failedToReceiveAd(int i) {
                    Log.d("cocos2d-x", "AppLovin InterstitialAd failedToReceiveAd");
                    getInstance().onError(size);
                }
            });
        }

    }

    public static boolean showInterstitial() {
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        // The return value tells the caller whether an ad was shown. If nothing is loaded yet,
        // this returns false and shows nothing. The ad is shown through the dialog that
        // createInterstitial built, so its listener reports the result.
        boolean isReady = adDialog != null && AppLovinInterstitialAd.isAdReadyToDisplay(activity);
        if (isReady) {
            Log.d("cocos2d-x", "AppLovin InterstitialAd showed");
            adDialog.show();
        }
        return isReady;
    }

    public static void loadNativeAds(int numberOfAdsToLoad) {
        final AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();

        // Cleared before the request starts, and cleared again if loading fails.
        activity.topNativeAd.shouldShow = false;

        AppLovinSdk sdk = AppLovinSdk.getInstance(Cocos2dxActivity.getContext());
        sdk.getNativeAdService().loadNativeAds(numberOfAdsToLoad, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List nativeAds) {
                // Only the first returned ad is bound, even when numberOfAdsToLoad asked for more;
                // an empty list binds nothing and reports nothing.
                if (nativeAds.size() > 0) {
                    final AppLovinNativeAd ad = (AppLovinNativeAd) nativeAds.get(0);
                    if (ad != null) {
                        activity.topNativeAd.bindAd(ad);
                    }
                }
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                // Failures are reported with the fixed position 3 rather than a size passed by the
                // caller.
                getInstance().onError(3);
                activity.topNativeAd.shouldShow = false;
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
        // Destroys every stored banner view; the entries stay in adViews.
        for (Map.Entry<Integer, AppLovinAdView> entry : adViews.entrySet()) {
            AppLovinAdView adView = entry.getValue();
            adView.destroy();
        }
    }

    /**
     * Implemented in native code; receives the size or position the failed ad was registered
     * under.
     */
    public native void onError(int position);

    /**
     * Implemented in native code; receives the size or position the loaded ad was registered
     * under.
     */
    public native void onAdLoaded(int position);
}
