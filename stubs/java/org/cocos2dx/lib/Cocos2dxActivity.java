/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib, not in this repository).
 * init() is where the engine would start its GL view and the native game; nothing renders here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public void init() {
    }
}
