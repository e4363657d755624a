/*
 * Checks the AppLovin bridge against loads that finish only when the main looper is drained. An
 * interstitial can be shown once per load, and a native ad load binds its first ad into the
 * activity's top view. With zero ads the load hides that view and reports an error to native code.
 */
package jp.obdanex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import jp.obdanex.hajimete.karesi.otome.R;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        activity = NativeCalls.startApp();
    }

    @Test
    public void interstitialLoadsAndIsShownOnce() {
        assertFalse(AppLovin.showInterstitial());

        AppLovin.createInterstitial("unused", 2);
        // The load is posted to the main looper, so it must be drained before the ad counts as
        // ready.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppLovin.showInterstitial());
        // Showing uses the loaded ad up, so the second show finds nothing; the load was reported
        // once, with the position given at creation.
        assertFalse(AppLovin.showInterstitial());
        assertEquals(Arrays.asList("AppLovin.onAdLoaded(2)"), NativeCalls.calls);
    }

    @Test
    public void firstNativeAdIsBoundOnTopAndOpensOnClick() {
        AppLovin.loadNativeAds(2);
        shadowOf(Looper.getMainLooper()).idle();

        // The first of the two loaded ads is bound: the title and description come from it, and a
        // click opens its target as a VIEW intent.
        assertTrue(activity.topNativeAd.shouldShow);
        assertEquals("Ad 1", ((TextView) activity.topNativeAd.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("Placeholder native ad 1",
                ((TextView) activity.topNativeAd.findViewById(R.id.lblDescription)).getText().toString());

        activity.topNativeAd.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.applovin.com/ad/1", opened.getDataString());

        // Asking for zero ads makes the load fail and marks the top view not to show. That failure
        // is the only call native code hears, since the earlier successful load reported nothing.
        AppLovin.loadNativeAds(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.topNativeAd.shouldShow);
        assertEquals(Arrays.asList("AppLovin.onError(3)"), NativeCalls.calls);
    }
}
