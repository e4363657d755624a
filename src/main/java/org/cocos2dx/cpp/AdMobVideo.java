/*
 * Keeps one shared instance that loads rewarded videos from AdMob, AppLovin and Unity Ads and lets
 * native game code show whichever is ready. getInstance creates the ad objects and all listeners,
 * and getVideo clears the loaded flags and asks every network for a fresh video. The listeners
 * then set the flags as loads succeed or fail. When a video earns a reward, the native
 * afterPlayVideo is called and getVideo runs again so the next video is preloaded. The show
 * methods read the flags on the calling thread but show on the UI thread.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdMobVideo {
    /**
     * Implemented in native code and called once a viewer has earned the reward.
     */
    public native void afterPlayVideo();

    private static AdMobVideo instance;

    private final static String UNITY_VIDEO_AD_ID = "UNITY_GAME_ID";

    private final static String ADMOB_VIDEO_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private RewardedVideoAdListener mAdMobVideoListener;
    private RewardedVideoAd mAdMobVideoAd;

    private AppLovinIncentivizedInterstitial mAppLovinVideo;
    private AppLovinAdDisplayListener mAppLovinVideoListener;
    private AppLovinAdLoadListener mAppLovinAdLoadListener;

    private IUnityAdsListener unityAdsListener;

    /**
     * Set by the load listeners and cleared at the start of each getVideo; the show methods and
     * hasVideo read them.
     */
    private boolean isAdMobLoaded;
    private boolean isAppLovinLoaded;
    private boolean isUnityLoaded;

    public static void getVideo() {
            getInstance().isAdMobLoaded = false;
            getInstance().isAppLovinLoaded = false;
            // Unity keeps a ready state of its own, so its flag starts from that state rather than
            // false, while the other two wait for their load callbacks.
            getInstance().isUnityLoaded = UnityAds.isReady();
            Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AdRequest videoAdRequest = new AdRequest.Builder().build();
                    getInstance().mAdMobVideoAd.loadAd(ADMOB_VIDEO_AD_UNIT_ID, videoAdRequest);

                    getInstance().mAppLovinVideo.preload(getInstance().mAppLovinAdLoadListener);

                    // Unity is initialized only when it is not yet ready, and its readiness then
                    // arrives through onUnityAdsReady.
                    if (!UnityAds.isReady()) {
                        UnityAds.initialize((Cocos2dxActivity)Cocos2dxActivity.getContext(), UNITY_VIDEO_AD_ID, instance.unityAdsListener);
                    }
                }
            });
    }

    public static AdMobVideo getInstance() {
        if (instance == null) {
            instance = new AdMobVideo();

            instance.mAdMobVideoAd = MobileAds.getRewardedVideoAdInstance(Cocos2dxActivity.getContext());
            instance.mAppLovinVideo = AppLovinIncentivizedInterstitial.create(Cocos2dxActivity.getContext());

            instance.mAdMobVideoListener = new RewardedVideoAdListener() {
                @Override public void onRewardedVideoAdLoaded() {
                    getInstance().isAdMobLoaded = true;
                }

                @Override public void onRewardedVideoAdOpened() {}
                @Override public void onRewardedVideoStarted() {}
                @Override public void onRewardedVideoAdClosed() {}

                // AdMob pays out in onRewarded, which notifies native code and starts loading the
                // next video.
                @Override public void onRewarded(RewardItem rewardItem) {
                    getInstance().afterPlayVideo();
                    getVideo();
                }

                @Override public void onRewardedVideoAdLeftApplication() {}
                @Override public void onRewardedVideoAdFailedToLoad(int i) {
                    getInstance().isAdMobLoaded = false;
                }
            };

            instance.mAppLovinAdLoadListener = new AppLovinAdLoadListener() {
                @Override public void adReceived(AppLovinAd appLovinAd) {
                    getInstance().isAppLovinLoaded = true;
                }

                @Override public void failedToReceiveAd(int errorCode) {
                    getInstance().isAppLovinLoaded = false;
                }
            };

            instance.mAppLovinVideoListener = new AppLovinAdDisplayListener() {
                @Override public void adDisplayed(AppLovinAd appLovinAd) {
                    Log.d("cocos2dx", "AppLovin ad displayed");
                }

                // For AppLovin the reward is given when the ad is hidden, and the next set of
                // videos is requested at once.
                @Override public void adHidden(AppLovinAd appLovinAd) {
                    Log.d("cocos2dx", "AppLovin ad hidden");
                    getInstance().afterPlayVideo();
                    getVideo();
                }
            };

            instance.unityAdsListener = new IUnityAdsListener() {
                @Override public void onUnityAdsReady(String placementId) {
                    Log.d("cocos2dx", "Unity ad ready");
                    getInstance().isUnityLoaded = true;
                }

                @Override public void onUnityAdsStart(String s) {}

                @Override public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    Log.d("cocos2dx", "Unity ad finish");
                    // Only a completed Unity video earns the reward, but any finish, including a
                    // skip, triggers a reload.
                    if (UnityAds.FinishState.COMPLETED == finishState) {
                        getInstance().afterPlayVideo();
                    }
                    getVideo();
                }

                @Override public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    getInstance().isUnityLoaded = false;
                }
            };

            Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The AdMob listener is attached on the UI thread. getVideo calls getInstance
                    // first, so this step is queued before any load request and every load reports
                    // to the listener.
                    getInstance().mAdMobVideoAd.setRewardedVideoAdListener(getInstance().mAdMobVideoListener);
                }
            });
        }

        return instance;
    }

    /**
     * Entry point for native code: builds the instance and starts the first round of loads.
     */
    public static void createAdMobVideo() {
        getInstance();

        getVideo();
    }

    public static boolean showAdMobVideo() {
        // The return value is the flag at call time. The video itself appears later on the UI
        // thread, and only if the SDK still reports it as loaded there.
        if (getInstance().isAdMobLoaded) {
            Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (getInstance().mAdMobVideoAd.isLoaded()) {
                        getInstance().mAdMobVideoAd.show();
                    }
                }
            });
        }

        return getInstance().isAdMobLoaded;
    }

    public static boolean showAppLovinVideo() {
        if (getInstance().isAppLovinLoaded) {
            Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getInstance().mAppLovinVideo.isAdReadyToDisplay()) {
                        // The display listener passed here is what drives the reward and the
                        // reload in adHidden.
                        getInstance().mAppLovinVideo.show((Cocos2dxActivity) Cocos2dxActivity.getContext(), null, null, getInstance().mAppLovinVideoListener);
                    }
                }
            });
        }

        return getInstance().isAppLovinLoaded;
    }

    public static boolean showUnityAdVideo() {
        // Unlike the other two networks, Unity is shown straight from the calling thread.
        if (getInstance().isUnityLoaded) {
            UnityAds.show((Cocos2dxActivity) Cocos2dxActivity.getContext());
        }

        return getInstance().isUnityLoaded;
    }

    /**
     * Forwards the lifecycle to the AdMob video object; call these on getInstance() so that the ad
     * objects exist.
     */
    public void onResume() {
        mAdMobVideoAd.resume(Cocos2dxActivity.getContext());
    }

    public void onPause() {
        mAdMobVideoAd.pause(Cocos2dxActivity.getContext());
    }

    public void onDestroy() {
        mAdMobVideoAd.destroy(Cocos2dxActivity.getContext());
    }

    /**
     * True when at least one network has reported a loaded video since the last getVideo.
     */
    public static boolean hasVideo() {
        return getInstance().isAdMobLoaded || getInstance().isAppLovinLoaded || getInstance().isUnityLoaded;
    }
}
