/*
 * Shares a link through the Facebook share dialog in web mode and reports the outcome to native
 * code through cancelled, fail and success. init builds the dialog and callback manager once,
 * keyed on dialog being null. share needs init to have run first, and the host activity must
 * forward its results to onActivityResult so that the registered callback fires.
 */
package jp.obdanex.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Facebook {

	final static String TAG = Facebook.class.getSimpleName();
	static ShareDialog dialog = null;
	static CallbackManager callbackManager = null;

	public static void init() {
		if (dialog == null) {
			Activity activity = (Activity) Cocos2dxActivity.getContext();
			FacebookSdk.sdkInitialize(activity.getApplicationContext());
			dialog = new ShareDialog(activity);
			callbackManager = CallbackManager.Factory.create();
			dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
				@Override
				public void onCancel () {
                    cancelled();
				}
				@Override
				public void onError (FacebookException  error ) {
                    fail();
				}
				@Override
				public void onSuccess (Sharer.Result result) {
                    success();
				}
			});			
		}
	}

	public static void share(String title, String description, String url, String imageFilePath) {
		Log.d(TAG, "facebook share");

		// When nothing is set up yet, this call only initializes and shares nothing, so the caller
		// must call share again to open the dialog.
		if (dialog == null) {
			init();
			return;
		}
		ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		builder.setContentTitle(title);
		builder.setContentDescription(description);
		builder.setContentUrl(Uri.parse(url));
		dialog.show(builder.build(), ShareDialog.Mode.WEB);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		// Results that arrive before init are ignored, because there is no callback manager yet.
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}
    public static final native void cancelled();
    public static final native void fail();
    public static final native void success();
}
