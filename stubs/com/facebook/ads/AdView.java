package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): a banner that
 * answers its load on the main thread, an error for an empty placement id, and then shows a plain
 * placeholder at its size's height that reports clicks.
 */
public class AdView extends TextView implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(AdView.this, new AdError());
                    return;
                }
                setText("Ad");
                setTextColor(Color.WHITE);
                setGravity(Gravity.CENTER);
                setBackgroundColor(Color.rgb(59, 89, 152));
                setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAdClicked(AdView.this);
                        }
                    }
                });
                listener.onAdLoaded(AdView.this);
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
        setOnClickListener(null);
    }
}
