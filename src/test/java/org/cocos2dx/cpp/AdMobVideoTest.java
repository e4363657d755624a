/*
 * Checks the rewarded video bridge. Nothing plays or reports before a video is created. After one
 * creation, each network's show plays and rewards once through afterPlayVideo, and the next show
 * still succeeds.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class AdMobVideoTest {

    /** Calls as the game does, from its own thread, and lets the main thread play what it posted. */
    private static boolean fromGameThread(Callable<Boolean> show) throws Exception {
        FutureTask<Boolean> task = new FutureTask<Boolean>(show);
        new Thread(task).start();
        // get waits for the game thread and rethrows its failure; the play is posted to the main
        // looper, which is drained only afterwards.
        boolean shown = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void eachNetworkRewardsOnceAndReloads() throws Exception {
        NativeCalls.startApp();

        assertFalse(AdMobVideo.hasVideo());
        assertFalse(AdMobVideo.showAdMobVideo());
        assertFalse(AdMobVideo.showAppLovinVideo());
        assertFalse(AdMobVideo.showUnityAdVideo());
        // Draining shows that the failed shows posted nothing that reaches native code.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeCalls.calls.isEmpty());

        AdMobVideo.createAdMobVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdMobVideo.hasVideo());

        assertTrue(fromGameThread(AdMobVideo::showAdMobVideo));
        assertTrue(fromGameThread(AdMobVideo::showAppLovinVideo));
        assertTrue(fromGameThread(AdMobVideo::showUnityAdVideo));
        // A second AdMob show succeeds, so showing reloads; four shows give four reward calls.
        assertTrue(fromGameThread(AdMobVideo::showAdMobVideo));
        assertEquals(Collections.nCopies(4, "AdMobVideo.afterPlayVideo()"), NativeCalls.calls);
    }
}
