package com.facebook;

import android.content.Context;

/**
 * Stand-in for Facebook's share SDK (a sign-in and sharing service, not rebuilt): nothing needs
 * setting up.
 */
public class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}
