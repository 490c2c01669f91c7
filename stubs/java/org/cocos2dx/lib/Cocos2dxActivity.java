/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib, not in this repository).
 * init() is where the engine would start its GL view and the native game; nothing renders here.
 * An activity result that the app does not handle is logged, as the engine has no listeners here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Cocos2dxActivity", "onActivityResult(" + requestCode + "," + resultCode + ")");
    }
}
