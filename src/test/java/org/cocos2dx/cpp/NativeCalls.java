/*
 * Records, in place of the game's native code, every callback the bridges make, through
 * Robolectric shadows of their native methods that append a readable line to one shared list. The
 * list is static and outlives each test, so startApp clears it after the activity has been
 * created, started and resumed. Tests then compare it with the exact calls they expect, in order.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the game's native code in tests: shadows of the bridges' native methods, which record
 * each call as "Class.method(args)".
 */
public class NativeCalls {

    /**
     * Shared by all the shadows; entries keep the order in which the callbacks ran.
     */
    public static final List<String> calls = new ArrayList<String>();

    /** Starts the app as Android does, then forgets what the native code has heard so far. */
    public static AppActivity startApp() {
        // setup runs create, start and resume, so the ad bridges' onResume has already run before
        // the list is cleared.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        calls.clear();
        return activity;
    }

    /**
     * The ad bridges' callbacks are instance methods and carry the position the ad was created
     * for.
     */
    @Implements(jp.obdanex.ad.AppLovin.class)
    public static class AppLovinShadow {
        @Implementation protected void onError(int position) { calls.add("AppLovin.onError(" + position + ")"); }
        @Implementation protected void onAdLoaded(int position) { calls.add("AppLovin.onAdLoaded(" + position + ")"); }
    }

    @Implements(jp.obdanex.ad.Facebook.class)
    public static class FacebookAdShadow {
        @Implementation protected void onError(int position) { calls.add("Facebook.onError(" + position + ")"); }
        @Implementation protected void onAdLoaded(int position) { calls.add("Facebook.onAdLoaded(" + position + ")"); }
        @Implementation protected void onAdClicked(int position) { calls.add("Facebook.onAdClicked(" + position + ")"); }
    }

    @Implements(AdMobVideo.class)
    public static class AdMobVideoShadow {
        @Implementation protected void afterPlayVideo() { calls.add("AdMobVideo.afterPlayVideo()"); }
    }

    /**
     * The image and share callbacks are static and take no arguments.
     */
    @Implements(jp.obdanex.media.Image.class)
    public static class ImageShadow {
        @Implementation protected static void success() { calls.add("Image.success()"); }
        @Implementation protected static void fail() { calls.add("Image.fail()"); }
    }

    @Implements(jp.obdanex.social.Facebook.class)
    public static class FacebookShareShadow {
        @Implementation protected static void cancelled() { calls.add("Facebook.cancelled()"); }
        @Implementation protected static void fail() { calls.add("Facebook.fail()"); }
        @Implementation protected static void success() { calls.add("Facebook.success()"); }
    }

    @Implements(jp.obdanex.social.Twitter.class)
    public static class TwitterShadow {
        @Implementation protected static void cancelled() { calls.add("Twitter.cancelled()"); }
        @Implementation protected static void fail() { calls.add("Twitter.fail()"); }
        @Implementation protected static void success() { calls.add("Twitter.success()"); }
    }
}
