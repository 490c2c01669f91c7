/*
 * Coordinates start-up downloads and dialogs for the game on one Handler: public methods post a
 * Message whose obj holds an action code, and handleMessage runs the matching step. dowServerCfg
 * and dowZoneList fetch a config file over HTTP, save it under the Cocos2d-x writable path and
 * post an _OK or _NO code. The _OK cases tell native code through torsatraJni, and the _NO cases
 * offer exit or retry. serverListStatus serves as a busy flag shared by both downloads, so only
 * one runs at a time.
 */
package com.torsatra;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sdk.sdkMger;
import com.weltatra.demons.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHelper;

import meltazo.torsatra.torsatraJni;

import utils.SdkHttpListener;
import utils.SdkHttpTask;
import utils.Utils;

public class gameMger {
	public final static int DOWSERVERLIST = 0;
	public final static int DOWSERVERLIST_OK = 1;
	public final static int DOWSERVERLIST_NO = 2;
	public final static int DOW_APK = 3;
	public final static int MSG_SHOWMSGBOX = 4;
	
	public final static int MSG_DOWZONE = 5;
	public final static int MSG_DOWZONE_OK = 6;
	public final static int MSG_DOWZONE_NO = 7;
	
	public static String uid="";
	public static String PlatformType="32";
	private static final String TAG = "gameMage";
	
	private TorsaTraActivity mActivity=null;
	private static gameMger _Instance = new gameMger();
	
	/**
	 * Holds DOWSERVERLIST while a download runs and DOWSERVERLIST_NO otherwise; no path stores
	 * DOWSERVERLIST_OK, so getDowServerStatus returns 0 or 2.
	 */
	private int serverListStatus =DOWSERVERLIST_NO ;
	private String serverListUrl = null; // the retry button sends no URL: it downloads this one again

	/**
	 * Built when the singleton is created, so it posts to the looper of the thread that first
	 * loads this class, and the dialogs shown below need that to be the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private  Handler handler  = new Handler() {
		@Override  
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// The action code travels in obj, not what, and is unboxed here; every sender in this
			// class sets an Integer there.
			switch((Integer)msg.obj){
			case DOWSERVERLIST:
			{
				Bundle bundle = msg.getData();
				String serip = bundle.getString("serip", serverListUrl);
				dowServerCfg(serip);
			}
				break;
			case DOW_APK:
			{
				// A new UpdataApk is built for each request and given the activity before
				// checkUpdateInfo runs.
				UpdataApk dataapk=new UpdataApk();
				dataapk.UpdateManager(mActivity);
				dataapk.checkUpdateInfo();
			}
			break;
			case DOWSERVERLIST_OK:
				// Clears the busy flag and tells native code (argument 1 here, 0 for the zone list
				// below), then starts the SDK login half a second later on this thread.
				serverListStatus = DOWSERVERLIST_NO;
				torsatraJni.refServerList(1);
				new Handler().postDelayed(new Runnable(){ //要延时一下
		            @Override
		            public void run() {
		            	sdkMger.instance().login("0");
		            }
		        }, 500);
				break;
			case DOWSERVERLIST_NO:
				// Clearing the flag here is what lets the retry below pass dowServerCfg's guard.
				serverListStatus = DOWSERVERLIST_NO;
				AlertDialog.Builder builder = new AlertDialog.Builder(TorsaTraActivity.getContext());
				builder.setTitle(R.string.TiShi);
				builder.setMessage(R.string.dowServer_Err);
				builder.setCancelable(false);
				builder.setPositiveButton(R.string.tuiChuYouXi, new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					} 
				});
				builder.setNegativeButton(R.string.chongXinJiaZai,new DialogInterface.OnClickListener() {
					  public void onClick(DialogInterface dialog, int which) {
						Message msg = new Message();
						msg.obj = DOWSERVERLIST;
						sendMessge(msg);
					  }
				});
				AlertDialog alertDialog = builder.create(); 
				alertDialog.show();	
				break;
			case MSG_SHOWMSGBOX:
			{
				Bundle bundle = msg.getData();
				Utils.alert(mActivity, bundle.getString("msg"));
			}
			break;
			
			
			case MSG_DOWZONE:
				dowZoneList();
				break;
			case MSG_DOWZONE_OK:
				serverListStatus = DOWSERVERLIST_NO;
				torsatraJni.refServerList(0);
				break;
			case MSG_DOWZONE_NO:
				// Unlike the server-list error this dialog has no title; retry posts MSG_DOWZONE,
				// which calls dowZoneList again.
				serverListStatus = DOWSERVERLIST_NO;
				new AlertDialog.Builder(TorsaTraActivity.getContext())
				.setMessage(R.string.dowServer_Err)
				.setCancelable(false)
				.setPositiveButton(R.string.tuiChuYouXi,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					}
				}).setNegativeButton(R.string.chongXinJiaZai,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Message msg = new Message();
						msg.obj = MSG_DOWZONE;
						sendMessge(msg);
					}
				}).create().show();	
				break;
			default:
				break;
			}
			
		}
	};
	

	public static gameMger instance(){
		return _Instance;
	}
	
	public void setActivity(TorsaTraActivity activity){
		mActivity = activity;
	}
	public TorsaTraActivity getActivity(){
		return mActivity;
	}
	public int getDowServerStatus(){
		return serverListStatus;
	}
	
	public void sendMessge(Message msg)
	{
		handler.sendMessage(msg);
	}
	public void dowServerList(String serip)
	{
		Message msg = new Message();
		msg.obj = DOWSERVERLIST;
		Bundle bundle = new Bundle();
		bundle.putString("serip", serip);
		serverListUrl = serip;
		msg.setData(bundle);
		sendMessge(msg);
	}
	
	public void dowZoneList(int s)
	{
		Message msg = new Message();
		msg.obj = MSG_DOWZONE;
		sendMessge(msg);
	}
	
	public void dowApk()
	{	
		Message msg = new Message();
		msg.obj = DOW_APK;
		sendMessge(msg);
	}
	private void dowServerCfg(String urlStr){
		// A request that arrives while either download is in progress is dropped, with no dialog
		// and no result message.
		if(serverListStatus==DOWSERVERLIST)return;
		try {
			String str = TorsaTraActivity.getContext().getString(R.string.dowLogn);
			final ProgressDialog dialog = ProgressDialog.show(TorsaTraActivity.getContext(), "", str,true);
			dialog.setCancelable(false);
	        serverListStatus = DOWSERVERLIST;
			SdkHttpTask httptask = new SdkHttpTask(mActivity);
			httptask.doGet(new SdkHttpListener(){
				@Override
				public void onResponse(String response,int httpCode) {
					
					// A null or empty body and a failed save both lead to DOWSERVERLIST_NO; only a
					// non-empty body that was saved leads to DOWSERVERLIST_OK.
					if(response==null||response.length()==0||seveFile("serverCfg2.xml",response)==false){
						Message msg = new Message();
						msg.obj = DOWSERVERLIST_NO;
						sendMessge(msg);
					}
					else{
						System.out.print(response);
						Message msg = new Message();
						msg.obj = DOWSERVERLIST_OK;
						sendMessge(msg);
					}
					  dialog.dismiss();
					
				}

				@Override
				public void onCancelled() {
					dialog.dismiss(); 
					Message msg = new Message();
					msg.obj = DOWSERVERLIST_NO;
					sendMessge(msg);
				}},urlStr);
			 
		} catch (Exception e) {
			// Any exception during setup becomes DOWSERVERLIST_NO, whose handler resets the busy
			// flag even if it was already set above.
			e.printStackTrace();
			Log.d(TAG,"");
			Message msg = new Message();
			msg.obj = DOWSERVERLIST_NO;
			sendMessge(msg);
		} 
	}
	
	
	/**
	 * Same flow as dowServerCfg, but with a fixed URL, zoneCfg.xml as the target and the
	 * MSG_DOWZONE codes; it shares the busy flag, so it cannot overlap a server-list download.
	 */
	private void dowZoneList(){
		if(serverListStatus==DOWSERVERLIST)return;
		try {
			String str = TorsaTraActivity.getContext().getString(R.string.dowLogn);
			final ProgressDialog dialog = ProgressDialog.show(TorsaTraActivity.getContext(), "", str,true);
			dialog.setCancelable(false);
	        serverListStatus = DOWSERVERLIST;
	        String urlStr = "http://cfg.example/x1/zoneCfgEN.xml";
	        
			SdkHttpTask httptask = new SdkHttpTask(mActivity);
			httptask.doGet(new SdkHttpListener(){
				@Override
				public void onResponse(String response,int httpCode) {
					
					if(response==null||response.length()==0||seveFile("zoneCfg.xml",response)==false){
						Message msg = new Message();
						msg.obj = MSG_DOWZONE_NO;
						sendMessge(msg);
					}
					else{
						System.out.print(response);
						Message msg = new Message();
						msg.obj = MSG_DOWZONE_OK;
						sendMessge(msg);
					}
					  dialog.dismiss();
					
				}

				@Override
				public void onCancelled() {
					dialog.dismiss(); 
					Message msg = new Message();
					msg.obj = MSG_DOWZONE_NO;
					sendMessge(msg);
				}},urlStr);
			 
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG,"");
			Message msg = new Message();
			msg.obj = MSG_DOWZONE_NO;
			sendMessge(msg);
		}
	}
	
	
	
	
    /**
     * Writes under the engine's writable path, replacing any earlier content, and logs the full
     * text; returns false only after an IOException.
     */
    boolean seveFile(String FileName, String FileText) {   
        try {    
        	FileName = Cocos2dxHelper.getCocos2dxWritablePath() + "/" + FileName;
            Log.d(TAG, FileText);   
            File file = new File(FileName);  
            if(!file.exists()) {   
                file.createNewFile();    
            }    
            try (FileWriter fw = new FileWriter(FileName)) {
                fw.write(FileText);
            }
            return true;
        } catch (IOException e) {     
            e.printStackTrace();   
        }   
        return false;
    }
    
	/**
	 * Posting lets a caller on any thread get the alert shown from the handler's thread.
	 */
	public void showPlatformMsgBox(String str){
		Bundle bundle = new Bundle();
		bundle.putString("msg", str); 
		
		Message msg = new Message();
		msg.obj = MSG_SHOWMSGBOX;
		msg.setData(bundle);
		
		sendMessge(msg);
	}
}
