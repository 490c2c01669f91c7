/*
 * Stand-in for the Facebook SDK (sign-in service, not rebuilt here): nothing to initialise.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Does nothing, unlike the SDK, which sets itself up here.
     */
    public static void sdkInitialize(Context context) {
    }
}
