/*
 * Stand-in for the Facebook SDK's app events (analytics): nothing is reported here.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    /**
     * Nothing is logged, unlike the SDK, which records an activation event.
     */
    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
