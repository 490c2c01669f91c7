/*
 * Keeps one shared login state for the game SDK: app key, IV, game id, game state, current user id
 * and remembered username and password. init records the activity and its private files directory
 * and then loads loginInfo.txt, so init must run before loadData or seveData, which both build the
 * file path from that directory. showLogin hands the request to loginActivity and routes the
 * success or failure back through mHandler, so the caller's listener runs on the handler's thread
 * and at most once. onDestroy writes the remembered credentials back as JSON when the save option
 * is on.
 */
package com.ralretro.down.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class mySdkMager {
	
	private String APP_KEY;
	private String APP_IV;
	private String GAME_ID;
	
	
	private boolean mIsLogin = false;
	private String User_ID;
	private int gameState;
	
	Activity mActivity;
	/**
	 * Created when the class loads, so mHandler below is also built at that moment, on that
	 * thread.
	 */
	private static mySdkMager _Instance = new mySdkMager();
	final String TAG = "mySdkMager";
	public static mySdkMager instance(){
		return _Instance;
	}
	

	private boolean cbSavePwd = true;
	private String cbuser = "";
	private String cbuPwd = "";
	private String Platform = "";
	String sFileDirectory;
	
	public boolean init(Activity activity,String appkey,String appiv,String gameid,int gamestate){
		mActivity = activity;
		setAPP_KEY(appkey);
		setAPP_IV(appiv);
		setGAME_ID(gameid);
		gameState = gamestate;
		
		
		 sFileDirectory = activity.getFilesDir().getAbsolutePath();
		loadData();
		
		return true;
	}
	
	public String getAPP_KEY() {
		return APP_KEY;
	}
	public void setAPP_KEY(String aPP_KEY) {
		APP_KEY = aPP_KEY;
	}
	public String getAPP_IV() {
		return APP_IV;
	}
	public void setAPP_IV(String aPP_IV) {
		APP_IV = aPP_IV;
	}
	public String getGAME_ID() {
		return GAME_ID;
	}
	public void setGAME_ID(String gAME_ID) {
		GAME_ID = gAME_ID;
	}
	public String getUser_ID() {
		return User_ID;
	}
	public void setUser_ID(String user_ID) {
		User_ID = user_ID;
		// Login state follows the id: an empty string logs out and any non-empty one counts as
		// logged in; a null id throws from length() before mIsLogin changes.
		mIsLogin = User_ID.length() != 0;
		
	}

	
	public boolean isCbSavePwd() {
		return cbSavePwd;
	}


	public void setCbSavePwd(boolean cbSavePwd) {
		this.cbSavePwd = cbSavePwd;
	}

	
	public void onDestroy(){
		if(cbSavePwd==true){
			seveData();
		}
	}
	private void loadData(){
		  // The local name shadows the field, so this.FileName is needed to reach loginInfo.txt.
		  String FileName = sFileDirectory+ "/"+ this.FileName;   
		  File file = new File(FileName);
		  // A missing or zero-length file leaves the defaults in place: saving on, empty user and
		  // empty password.
		  if(file==null||file.exists()==false||file.length()==0)return;
		  String cbstr="";
		  int tempchar;
		  try {
			  System.out.println("");
			  try (Reader reader = new InputStreamReader(new FileInputStream(file))) {
			      
				    
			  while ((tempchar = reader.read()) != -1) {
				    
				      // Carriage returns are dropped; after a read error the characters read so
				      // far are still parsed below.
				      if (((char) tempchar) != '\r') {
				    	  cbstr+=(char) tempchar;
				      }
				    
				    }
			  }
		   } catch (Exception e) {
		    e.printStackTrace();
		   }
		  
		  if(cbstr.length()==0)return;
		  
		  try {
			JSONObject jsondata = new JSONObject(cbstr);
			if(jsondata.isNull("cbSavePwd")==false){
				
				cbSavePwd = jsondata.getBoolean("cbSavePwd");
				// Credentials are restored only when the stored flag is true; for
				// {"cbSavePwd":false,"cbuser":"a"} the flag becomes false and cbuser stays empty.
				// A malformed file is only logged and leaves the earlier values.
				if(cbSavePwd){
					
					if(jsondata.isNull("cbuser")==false)
						 setCbuser(jsondata.getString("cbuser"));
					if(jsondata.isNull("cbuPwd")==false)
						
						setCbuPwd(jsondata.getString("cbuPwd"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		  
		  
	}
	
	public void seveData(){
		
		// With saving on, all three values go out as one JSON object; with it off the file is
		// emptied, which makes the next loadData return at its length check.
		if(cbSavePwd){
			JSONObject jsondata = new JSONObject();
			try {
				jsondata.put("cbSavePwd", cbSavePwd);
				jsondata.put("cbuser", cbuser);
				jsondata.put("cbuPwd", cbuPwd);
				
				seveFile(jsondata.toString());
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}else
		{
			seveFile("");
		}
		
	}
	
	String FileName = "loginInfo.txt";
    /**
     * Replaces any earlier content, since FileWriter does not append; returns false after logging
     * an IOException.
     */
    boolean seveFile(String FileText) {   
        try {    
        	String FileName= sFileDirectory+ "/"+ this.FileName;   
            Log.d(TAG, "seveFile " + FileName);   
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


	public String getCbuser() {
		return cbuser;
	}


	public void setCbuser(String cbuser) {
		this.cbuser = cbuser;
	}


	public String getCbuPwd() {
		return cbuPwd;
	}


	public void setCbuPwd(String cbuPwd) {
		this.cbuPwd = cbuPwd;
	}
	
	/**
	 * Returns null when external storage is not mounted; otherwise returns, creating it if needed,
	 * a folder named after the package under the storage root, and mkdir makes only that last
	 * level.
	 */
	private  String getSDPath(){ 
		 File sdDir = null; 
		 boolean sdCardExit = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
		 if(sdCardExit)   {                               
		     sdDir = android.os.Environment.getExternalStorageDirectory();//获取根目录 
		  }
		 if (sdDir == null) {
		     return null;
		 }
		 String sdDirStr = sdDir.toString()+"/"+mActivity.getApplication().getPackageName();
		  File file = new File(sdDirStr);
		  if (!file.exists()) {
		   file.mkdir();
		  }
		  return sdDirStr;   
		}
	
	
	public int getGameState() {
		return gameState;
	}
	
	public  boolean isLogin(){
		return mIsLogin;
	}
	
	/**
	 * Delivers each login result to the listener stored by showLogin and then clears it, so a
	 * listener hears at most one result and later messages with no listener are dropped.
	 */
	@SuppressLint("HandlerLeak")
	private  Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case msg_sdkLoginEnd: {
				Bundle bundle = msg.getData();
				if (mLoginListener != null) {
					mLoginListener.Success(bundle.getString("data"));
				}

				mLoginListener = null;

				break;
			}
		
			case msg_sdkLoginNo: {
				Bundle bundle = msg.getData();
				if (mLoginListener != null) {
					mLoginListener.Failed(bundle.getInt("code"));
				}

				mLoginListener = null;

				break;
			}

			}

		}
	};
	
	private final static int msg_sdkLoginEnd=1;
	private final static int msg_sdkLoginNo=2;
	
	loginActivity.LoginListener mLoginListener = null;
	private void sendMsg(int what,Bundle bundle){
		Message msg = new Message();
		msg.what = what;
		msg.setData(bundle);
		mHandler.sendMessage(msg);
		
	}
	
	
	/**
	 * Passes loginActivity a wrapper that packs the JSON or the error code into a Bundle and posts
	 * it. A second call before the first result replaces the listener; the first result then
	 * reaches the new listener and clears it.
	 */
	public  void showLogin(Activity activity,loginActivity.LoginListener listener,String serverid){
		mLoginListener = listener;
		loginActivity.showLogin(activity, new loginActivity.LoginListener(){
			@Override
			public void Success(String json) {
				
				Bundle bundle = new Bundle();
				bundle.putString("data", json);
				sendMsg(msg_sdkLoginEnd,bundle);
				
			}

			@Override
			public void Failed(int code) {
				Bundle bundle = new Bundle();
				bundle.putInt("code", code);
				sendMsg(msg_sdkLoginNo,bundle);
			}}
		,serverid);
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		Platform = platform;
	}
	
}
