/*
 * Opens the Twitter tweet composer with the description text and the URL, when the URL parses, and
 * reports results to native code. The composer intent is taken from the builder by reflection and
 * started for a result. The host activity must therefore pass its results to onActivityResult,
 * which matches them by REQUEST_CODE.
 */
package jp.obdanex.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Twitter {

	final static String TAG = Twitter.class.getSimpleName();
	final static int REQUEST_CODE = 231111;

	public static void init() {
	}

	public static void share(String title, String description, String url, String imageFilePath) {
		Log.d(TAG, "twitter share");
		Activity activity = (Activity) Cocos2dxActivity.getContext();

		TweetComposer.Builder builder = new TweetComposer.Builder(activity).text(description);
		try {
			// A URL that does not parse is dropped, and the tweet is composed from the text alone.
			builder.url(new URL(url));
		}
		catch (MalformedURLException e) {
		}
		try {
			Method createTwitterIntent = TweetComposer.Builder.class.getDeclaredMethod("createTwitterIntent");
			createTwitterIntent.setAccessible(true);
			Intent intent = (Intent)createTwitterIntent.invoke(builder);
			// A null intent is handled like a missing activity, so native code is told through
			// fail.
			if (intent == null) {
				throw new ActivityNotFoundException();
			}
			activity.startActivityForResult(intent, REQUEST_CODE);
		} catch (ActivityNotFoundException e) {
			fail();
		} catch (Exception exception) {
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (REQUEST_CODE == requestCode) {
			if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
				success();
			}
			else {
				cancelled();
			}
		}
	}

	public static final native void cancelled();
	public static final native void fail();
	public static final native void success();
}
