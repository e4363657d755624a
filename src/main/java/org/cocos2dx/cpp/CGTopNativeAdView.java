/*
 * Shows a native ad as a tappable card with a rounded thumbnail, a title and a scrolling one-line
 * description. bindAd stores the ad, downloads its icon on a background task and fills the text on
 * the UI thread, and a tap on the card opens the ad's click target. Only AppLovin native ads are
 * rendered or clickable; any other object is stored but leaves the card unchanged.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.InputStream;
import java.net.URL;

import jp.obdanex.hajimete.karesi.otome.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CGTopNativeAdView extends FrameLayout {
    private RoundedImageView imgThumb;
    private TextView lblTitle;
    private TextView lblDescription;

    /**
     * Typed as Object and checked with instanceof at bind and click time, so callers can pass any
     * ad type.
     */
    private Object ad;

    /**
     * False until bindAd has been called, then true for any ad passed in, whether or not it could
     * be displayed.
     */
    public boolean shouldShow;

    public CGTopNativeAdView(Context context) {
        super(context);
        init(context);
    }

    public CGTopNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CGTopNativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor runs this, so the layout and the click listener are in place however the
     * view is created.
     */
    private void init(final Context context) {
        inflate(context, R.layout.obdanex_top_native_ad_view, this);

        imgThumb = findViewById(R.id.imgThumb);
        lblTitle = findViewById(R.id.lblTitle);
        lblDescription = findViewById(R.id.lblDescription);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ad instanceof AppLovinNativeAd) {
                    AppLovinNativeAd nativeAd = (AppLovinNativeAd)ad;
                    nativeAd.launchClickTarget(context);
                }
            }
        });

        shouldShow = false;
    }

    public void bindAd(Object _ad) {
        shouldShow = true;

        ad = _ad;

        if (ad instanceof AppLovinNativeAd) {
            final AppLovinNativeAd nativeAd = (AppLovinNativeAd)ad;
            DownloadImageTask fetchImageTask = new DownloadImageTask(imgThumb);
            fetchImageTask.execute(nativeAd.getIconUrl());

            Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lblTitle.setText(nativeAd.getTitle());
                    Log.d("NativeAd", "NativeAd desc:" + nativeAd.getDescriptionText());
                    lblDescription.setText(nativeAd.getDescriptionText());
                    // A TextView marquee needs single-line mode and the selected state before the
                    // text scrolls.
                    lblDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    lblDescription.setSingleLine(true);
                    lblDescription.setSelected(true);
                }
            });
        }
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imgView;

        public DownloadImageTask(ImageView _imgView) {
            imgView = _imgView;
        }

        /**
         * Runs off the main thread; any failure while opening or decoding the icon is logged and
         * yields null.
         */
        protected Bitmap doInBackground(String... urls) {
            String urlDisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(urlDisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // A null result leaves the current image in place.
            if (result != null) {
                imgView.setImageBitmap(result);
            }
        }
    }

}
