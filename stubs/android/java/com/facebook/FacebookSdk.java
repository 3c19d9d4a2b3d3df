package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: it does nothing but
 * let the app's code run.
 */
public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
