/*
 * Stand-in for the Facebook SDK's callback manager: there is no Facebook screen to return from here.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false; the SDK's manager hands results to registered callbacks.
        return false;
    }
}
