/*
 * Checks the Facebook ad bridge: how positions map to banner sizes, and how banners are attached,
 * shown, hidden and dropped when their load fails. It also checks that an interstitial is rebuilt
 * after an error or after being shown. Native code hears each load, error and click, tagged with
 * the position it was created for.
 */
package jp.obdanex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdSize;

import org.cocos2dx.cpp.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Before
    public void setUp() {
        NativeCalls.startApp();
    }

    @Test
    public void bannersAreShownHiddenAndDroppedOnError() {
        // Of the positions checked, only 1 maps to the 250 dp rectangle; 0 and 2 get the 50 dp
        // banner.
        assertSame(AdSize.RECTANGLE_HEIGHT_250, Facebook.getSize(1));
        assertSame(AdSize.BANNER_HEIGHT_50, Facebook.getSize(0));
        assertSame(AdSize.BANNER_HEIGHT_50, Facebook.getSize(2));

        View banner = Facebook.createBanner("placement", 0);
        // An empty placement id makes this banner's load fail.
        View failing = Facebook.createBanner("", 1);
        // Both loads were posted in creation order, so the load of 0 is reported before the error
        // of 1.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(banner.getParent());
        // A loaded banner sits in a layout but stays hidden until showBanner is called for its
        // position.
        assertEquals(View.GONE, banner.getVisibility());
        Facebook.showBanner(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Facebook.hideBanner(0);
        assertEquals(View.GONE, banner.getVisibility());

        // The failed banner is never attached and is forgotten, so a lookup by its position
        // returns null.
        assertNull(failing.getParent());
        assertNull(Facebook.getAdView(1));
        assertEquals(Arrays.asList("Facebook.onAdLoaded(0)", "Facebook.onError(1)", "Facebook.onAdClicked(0)"),
                NativeCalls.calls);
    }

    @Test
    public void interstitialIsBuiltAgainAfterAnError() {
        assertFalse(Facebook.showInterstitial());

        Facebook.createInterstitial("", 4);
        shadowOf(Looper.getMainLooper()).idle();
        // The failed load leaves nothing to show.
        assertFalse(Facebook.showInterstitial());

        Facebook.createInterstitial("placement", 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Facebook.showInterstitial());
        shadowOf(Looper.getMainLooper()).idle();
        // Showing uses the interstitial up, so another createInterstitial is needed before the
        // next show succeeds.
        assertFalse(Facebook.showInterstitial());

        Facebook.createInterstitial("placement", 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Facebook.showInterstitial());
        assertEquals(Arrays.asList("Facebook.onError(4)", "Facebook.onAdLoaded(5)", "Facebook.onAdLoaded(6)"),
                NativeCalls.calls);
    }
}
