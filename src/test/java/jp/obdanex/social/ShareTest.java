/*
 * Checks the Facebook and Twitter share bridges: what each starts for a share, how the share text
 * is built from the description and URL, and which native callback each activity result becomes.
 * Results are fed back through the activity's onActivityResult, which hands them to every bridge.
 * Each bridge must therefore ignore request codes that are not its own.
 */
package jp.obdanex.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        activity = NativeCalls.startApp();
    }

    @Test
    public void facebookShareOpensOnTheSecondCallAndReportsItsResult() {
        // The first Facebook share starts nothing; only the second call opens the share sheet.
        Facebook.share("title", "description", "https://example.com/", "");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Facebook.share("title", "description", "https://example.com/", "");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, started.intent.getAction());
        // The description and URL are joined with a newline, and the title is left out of the
        // text.
        assertEquals("description\nhttps://example.com/", started.intent.getStringExtra(Intent.EXTRA_TEXT));

        // For Facebook, OK, cancel and any other result code map in turn to success, cancelled and
        // fail.
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_OK, null);
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_FIRST_USER, null);
        // A request code that no bridge started records nothing.
        shadowOf(activity).callOnActivityResult(Twitter.REQUEST_CODE + 1, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Facebook.success()", "Facebook.cancelled()", "Facebook.fail()"), NativeCalls.calls);
    }

    @Test
    public void twitterShareNeedsTheTwitterAppAndReportsItsResult() {
        // With no app from the Twitter package answering a plain-text SEND intent, the share fails
        // straight away and starts nothing.
        Twitter.share("title", "description", "https://example.com/", "");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        ResolveInfo twitterApp = new ResolveInfo();
        twitterApp.activityInfo = new ActivityInfo();
        twitterApp.activityInfo.packageName = "com.twitter.android";
        twitterApp.activityInfo.name = "com.twitter.composer.ComposerActivity";
        // Registers the Twitter composer for plain-text SEND, so the bridge can target that
        // package directly.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), twitterApp);

        Twitter.share("title", "description", "https://example.com/", "");
        ShadowActivity.IntentForResult withUrl = shadowOf(activity).getNextStartedActivityForResult();
        // Text that does not parse as a URL is left out, leaving only the description; a valid URL
        // follows the description after a space.
        Twitter.share("title", "description", "not a url", "");
        ShadowActivity.IntentForResult withoutUrl = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Twitter.REQUEST_CODE, withUrl.requestCode);
        assertEquals("com.twitter.android", withUrl.intent.getComponent().getPackageName());
        assertEquals("description https://example.com/", withUrl.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("description", withoutUrl.intent.getStringExtra(Intent.EXTRA_TEXT));

        // For Twitter, OK and cancel both record success and any other code records cancelled,
        // after the earlier fail.
        shadowOf(activity).callOnActivityResult(Twitter.REQUEST_CODE, Activity.RESULT_OK, null);
        shadowOf(activity).callOnActivityResult(Twitter.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        shadowOf(activity).callOnActivityResult(Twitter.REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
        assertEquals(Arrays.asList("Twitter.fail()", "Twitter.success()", "Twitter.success()", "Twitter.cancelled()"),
                NativeCalls.calls);
    }
}
