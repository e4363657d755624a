/*
 * Checks that starting the activity registers it as the engine's context. It also checks that the
 * top native ad, with its thumbnail, title and description views, goes straight into the content
 * frame. Destroying the activity must end the ads, so that a banner click no longer reaches native
 * code.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import jp.obdanex.ad.Facebook;
import jp.obdanex.hajimete.karesi.otome.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsWithTheTopNativeAdAndEndsTheAdsOnDestroy() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        assertSame(activity, Cocos2dxActivity.getContext());
        assertSame(activity.findViewById(android.R.id.content), activity.topNativeAd.getParent());
        assertNotNull(activity.topNativeAd.findViewById(R.id.imgThumb));
        assertNotNull(activity.topNativeAd.findViewById(R.id.lblTitle));
        assertNotNull(activity.topNativeAd.findViewById(R.id.lblDescription));

        View banner = Facebook.createBanner("placement", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Calls made during pause, stop and destroy are cleared, so only a click after destroy
        // could show up.
        controller.pause().stop().destroy();
        NativeCalls.calls.clear();
        banner.performClick();
        assertTrue(NativeCalls.calls.isEmpty());
    }
}
