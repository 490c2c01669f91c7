/*
 * Hosts the Cocos2d-x game, and the native library is loaded together with the class. onCreate
 * starts the engine, the SDK, gameMger and analytics only when the network is available; otherwise
 * it offers just an exit dialog. A dim wake lock is held between onResume and onPause. Payment
 * results go to PayMger before the engine sees them.
 */
package com.torsatra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.login.LoginManager;
import com.sdk.PayMger;
import com.sdk.sdkMger;
import com.tendcloud.tenddata.TalkingDataGA;
import com.weltatra.demons.R;

import org.cocos2dx.lib.Cocos2dxActivity;

import utils.Utils;

public class TorsaTraActivity extends Cocos2dxActivity {

	
	private PowerManager.WakeLock _wakeLock = null;
	private final static String TAG = "daota";
	
    static {
         System.loadLibrary("game");
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		if(Utils.isNetAvailable(this)==true){
			super.init();
			sdkMger.instance().initSdk(this);
			
			// gameMger gets the activity only on this branch, so without network its activity
			// stays unset.
			gameMger.instance().setActivity(this);
			TalkingDataGA.init(this, "", "19");  
			
	        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}
		else{
			// The dialog cannot be dismissed, and its single button finishes the activity.
			new AlertDialog.Builder(this.getContext())
					.setMessage(R.string.NetAvailable_err)
					.setCancelable(false)
					.setPositiveButton(R.string.tuiChuYouXi,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TorsaTraActivity.this.finish();
						}
					}
					).show();
		}
		
	}
	
    @Override
    protected void onResume() {
    	// The null check keeps a second onResume from acquiring another lock; onPause nulls the
    	// field so the next resume creates a fresh one.
    	if (_wakeLock == null) {
    		Log.d(TAG, "Acquiring wake lock");
    		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
    		_wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getCanonicalName());
    		_wakeLock.acquire();
    	}
    	TalkingDataGA.onResume(this); 
        super.onResume();
    }

    @Override
    protected void onPause() {
    	if (_wakeLock != null && _wakeLock.isHeld()) {
    		_wakeLock.release();
    		_wakeLock = null;
    	}
    	TalkingDataGA.onPause(this);
        super.onPause();
    }

    @Override
   	protected void onDestroy() {
       System.out.println("============onDestroy=============");
       LoginManager.getInstance().logOut();
       super.onDestroy();  
       // Ends the whole process after logging out of the login manager and running the superclass
       // teardown, so nothing after this runs.
       System.exit(0);
   	}
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	Log.d(TAG,"onActivityResult("+requestCode+","+resultCode+","+data);
    	// PayMger returns true when the request belongs to it; only otherwise is the result passed
    	// to the superclass.
    	if(PayMger.getInstance().onActivityResult(requestCode,  resultCode,data)==false){
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    	else{
    		Log.d(TAG,"onActivityResult handled by IABUtil.");
    	}
    	
    	
    }
	
	
}
