/*
 * Shows a sign-in screen that switches among three layouts in one activity: login, registration
 * and password change. It sends account requests to a remote member API. The static showLogin
 * stores the caller's listener and server id in static fields and opens the activity, and
 * onDestroy resets those fields so the screen can be opened again. Button and Facebook callbacks
 * check the input and post a Message to mHandler, which calls onLogin, onRegistration or
 * onChangePassword; each encrypts a JSON payload with DESencrypt and sends an HTTP GET. A 200
 * login reply posts Msg_LoginEnd, which saves the credential settings, passes JSON to the listener
 * and finishes.
 */
package com.ralretro.down.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.tendcloud.tenddata.TDGAAccount;
import com.weltatra.demons.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Base64;
import utils.SdkHttpListener;
import utils.SdkHttpTask;
import utils.TripleDES;
import utils.Utils;

public class loginActivity extends Activity {
	/**
	 * Static state shared by showLogin and the running instance; mServerid is added only to the
	 * login URL, never to registration or password-change URLs.
	 */
	static String mServerid;
	/**
	 * Set by showLogin and cleared only in onDestroy, so at most one login activity is started
	 * until the current one is destroyed.
	 */
	static boolean isOpenLogin = false;
	static LoginListener loginlistener=null;
	private final String TAG = "loginActivity";
	/**
	 * Success receives a JSON string holding the keys Account, Platform and cbcdata, built in the
	 * Msg_LoginEnd case of mHandler.
	 */
	public abstract static class LoginListener {
		public abstract void Failed(int Code);
		public abstract void Success(String Data);
	}
	/**
	 * Values of Message.what handled by mHandler; each message carries a Bundle whose keys must
	 * match the ones its case reads.
	 */
	private final int Msg_LoginCon = 1;
	private final int Msg_reLoginCon = 2;
	private final int Msg_ChangePassword = 3;
	private final int Msg_LoginEnd = 4;
	static Context context = null;
	private CallbackManager callbackManager;
	// Context of the currently open login activity
	public static Context getContext(){
		return context;
	}
	/**
	 * A second call while a login activity is still alive does nothing, so its listener and server
	 * id never replace the first caller's.
	 */
	public static void showLogin(final Activity activity,LoginListener listener,String serverid){
		if(!isOpenLogin){
	        isOpenLogin = true; 
	        loginlistener = listener;
	        mServerid = serverid;
			Intent intent = new Intent(activity,loginActivity.class);
			activity.startActivityForResult(intent,0);
		}	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Facebook SDK is set up before the layout with the Facebook LoginButton is inflated
		// in openLoginLayer.
		FacebookSdk.sdkInitialize(getApplicationContext());
		super.onCreate(savedInstanceState);
		// Clears the stored user id on each open; the Msg_LoginEnd case sets it again after a
		// successful login.
		mySdkMager.instance().setUser_ID("");
		// Only a game state of 1 selects the second host name; any other value uses the first.
		if(1 != mySdkMager.instance().getGameState())
			MHttpUrl = "alpha-www.sample-portal.example";
		else
			MHttpUrl = "www.sample-portal.example";
    	// Must exist before openLoginLayer, because createFacebook registers the button callback
    	// with it and onActivityResult forwards results to it.
    	callbackManager = CallbackManager.Factory.create();
        				
		
		openLoginLayer();  
		
	  // Set last and cleared in onDestroy, so getContext returns null whenever no login activity
	  // is alive.
	  context = this;		
	}

	/**
	 * Replaces the same static listener that showLogin sets, so it affects whichever login
	 * activity reports next.
	 */
	public void setLoginListener(LoginListener listener){
		loginlistener = listener;
	}
	@Override
	protected void onDestroy() {
		// Resetting the static fields lets the next showLogin start a new activity; after this,
		// the Msg_LoginEnd case finds no listener to notify.
		context = null;
		loginlistener = null;
		isOpenLogin = false;   
		mServerid = "";
		super.onDestroy();
	}	
	String MHttpUrl;
	int mViewTage = 0;   // 1 login page, 2 registration page, 3 change password page
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) { 
			super.handleMessage(msg);
			String Account;
			String Password;
		    String cbcdata;
		    String Source;
			   
		    Bundle data;
			switch (msg.what) {
			case Msg_LoginCon: //登入
				data = msg.getData();
				Account = data.getString("user");
				Password = data.getString("pwd");
				String platform = data.getString("Platform");
				onLogin(Account, Password, platform);
				break;
			case Msg_reLoginCon: //註冊
				data = msg.getData();
				String user = data.getString("user");
				String pwd = data.getString("pwd");
				String MobileNumber = data.getString("MobileNumber");
				onRegistration(user, pwd, MobileNumber);
				break;
			case Msg_ChangePassword: //改密碼
				data = msg.getData();
				String user2 = data.getString("user");
				String pwd2 = data.getString("pwd");
				String newpwd = data.getString("newpwd");
				onChangePassword(user2, pwd2, newpwd);
				break;
			case Msg_LoginEnd: //登入成功
				data = msg.getData();
				Account = data.getString("Account");
				Password = data.getString("Password");
  			    Source = data.getString("Platform");
  			    cbcdata = data.getString("cbcdata");
  			    // Credentials are remembered only when the box is ticked and the login came from
  			    // the account form (Platform "Platform"). A Facebook login or an unticked box
  			    // stores empty strings, so openLoginLayer later shows empty fields.
  			    if((isCbSavepwd)&&(Source.compareTo("Platform")==0))
  			    {
  			    	mySdkMager.instance().setCbSavePwd(isCbSavepwd);
  			    	mySdkMager.instance().setCbuser(Account);
  			    	mySdkMager.instance().setCbuPwd(Password);
  			    }else{
  			    	mySdkMager.instance().setCbSavePwd(isCbSavepwd);
  			    	mySdkMager.instance().setCbuser("");
  			    	mySdkMager.instance().setCbuPwd("");
  			    }
				mySdkMager.instance().setUser_ID(Account);
				mySdkMager.instance().setPlatform(Source);
				// User id and platform are set before seveData so they are persisted together with
				// the save-password settings.
				mySdkMager.instance().seveData();

				if(loginlistener!=null)
				{
					// Example result: {"Account":"abcd1234","Platform":"Platform","cbcdata":...},
					// where cbcdata is the URL-encoded encrypted payload that onLogin sent.
					JSONObject jsondata = new JSONObject();
					try {
						jsondata.put("Account",Account);
						jsondata.put("Platform",Source);
						jsondata.put("cbcdata",cbcdata);
						
						loginlistener.Success( jsondata.toString() );
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// The listener is called before finish, because onDestroy clears loginlistener.
				loginActivity.this.finish();
				break;	
			}
		}
	};
 	/**
 	 * Mirrors the checkbox on the login page and is read only when Msg_LoginEnd is handled.
 	 */
 	boolean isCbSavepwd = false;
	boolean login_JiZhuZhangHao = false;
	TDGAAccount aacount = null;
	AccessTokenTracker accessTokenTracker = null;
	// login page
	private void openLoginLayer() {
		// setContentView replaces whichever page was shown, so the EditText fields are looked up
		// again on every call.
		mViewTage = 1;
		setContentView(R.layout.loginpage1);    
		createFacebook();
		login_edit_user = findViewById(R.id.login_edit_account);
		login_edit_pwd = findViewById(R.id.login_edit_pwd);
		Button login_button = findViewById(R.id.loginBotton);
		Button conterlUerButton = findViewById(R.id.conterlUer);
		Button ChangePassword = findViewById(R.id.ChangePasswordButton);
		CheckBox checkbox= findViewById(R.id.login_cb_savepwd);
		setBackTouchEvent(1);

		// Refills the fields from the SDK manager only if saving was ticked on the last successful
		// login.
		isCbSavepwd = mySdkMager.instance().isCbSavePwd();
		if(isCbSavepwd)
		{
			login_edit_user.setText(mySdkMager.instance().getCbuser());
			login_edit_pwd.setText(mySdkMager.instance().getCbuPwd());
		}
		
		checkbox.setChecked(isCbSavepwd);
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){ 
				isCbSavepwd = isChecked;
	         }
		}); 
		
		login_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String user = login_edit_user.getText().toString();
				String pwd = login_edit_pwd.getText().toString();
				// Checks run in order: empty fields, account length 6 to 20, password length 6 to
				// 20. For example, user "abc" with any non-empty password shows loginLen_No. The
				// keyboard is closed whatever the outcome.
				if (user.length() == 0 || pwd.length() == 0) {
					Toast.makeText(loginActivity.this, R.string.loginLen_0, Toast.LENGTH_SHORT).show();
				}
				else if (user.length() < 6 || user.length() > 20) {
					Toast.makeText(loginActivity.this, R.string.loginLen_No, Toast.LENGTH_SHORT).show();
				}
				else if (pwd.length() < 6 || pwd.length() > 20) {
					Toast.makeText(loginActivity.this, R.string.regAconPwdLenNo, Toast.LENGTH_SHORT).show();
				}else {
					Bundle data = new Bundle();
					// Account and password are lowercased before they are queued for the request.
					data.putString("user", user.toLowerCase());
					data.putString("pwd", pwd.toLowerCase());
					data.putString("Platform", "Platform");
					sendMsg(Msg_LoginCon, data);
				}	
				closeInputMethod();
			}
		});
		
		conterlUerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openRegistrationLayer();
			}
		});
		 
		ChangePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openChangePasswordLayer();
			}
		});
		
		// If a Facebook token already exists, a login is queued at once with no user action; this
		// happens each time the login page opens, including on return from the other pages.
		if (AccessToken.getCurrentAccessToken() != null) {
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			Bundle data = new Bundle();
			data.putString("user", accessToken.getUserId());
			data.putString("pwd", accessToken.getToken());
			data.putString("Platform", "Facebook");
			sendMsg(Msg_LoginCon, data);
			Utils.alert(this,accessToken.toString());
		}
	}
	
	EditText login_edit_user, login_edit_pwd;
	EditText relogin_edit_user, relogin_edit_pwd, relogin_edit_pwd2,relogin_edit_MobileNumber;
	EditText ChangePassword_edit_user, ChangePassword_edit_pwd, ChangePassword_edit_newPwd, ChangePassword_edit_newPwd2;
	
	/**
	 * Shuffles the ten digits with SecureRandom and returns the last itimes characters, so no
	 * digit repeats. For example, with itimes 4 and shuffle "3071948265" it returns "8265". An
	 * itimes above 10 makes the substring start negative and throws.
	 */
	private String generateDigits(int itimes){ 
		String[] beforeShuffle = new String[]{"0","1","2","3","4","5","6","7","8","9"}; 
		List<String> list = Arrays.asList(beforeShuffle); 
		Collections.shuffle(list, new SecureRandom()); 
		StringBuilder sb = new StringBuilder(); 
		for(int i=0;i<list.size();i++){ 
		sb.append(list.get(i)); 
		} 
		String afterShuffle = sb.toString(); 
		return afterShuffle.substring(afterShuffle.length()-itimes, afterShuffle.length()); 
	}

	/**
	 * Same method as generateDigits over the 26 letters, shuffled with the default random source;
	 * itimes must be 0 to 26.
	 */
	private String generateLetters(int itimes){ 
		String[] beforeShuffle = new String[]{"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"}; 
		List<String> list = Arrays.asList(beforeShuffle); 
		Collections.shuffle(list); 
		StringBuilder sb = new StringBuilder(); 
		for(int i=0;i<list.size();i++){ 
		sb.append(list.get(i)); 
		} 
		String afterShuffle = sb.toString(); 
		return afterShuffle.substring(afterShuffle.length()-itimes, afterShuffle.length()); 
	}

	// registration page, prefilled with a random account and password
	private void openRegistrationLayer() {
		mViewTage = 2;
		setContentView(R.layout.registered_accounts);
		relogin_edit_user = findViewById(R.id.relogin_edit_account);
		relogin_edit_pwd = findViewById(R.id.relogin_edit_pwd);
		relogin_edit_pwd2 = findViewById(R.id.relogin_edit_pwd2);
		Button relogin_button = findViewById(R.id.rebutton1);
		Button relogin_button2 = findViewById(R.id.rebutton2);
		setBackTouchEvent(2);

		// Four letters plus four digits give an 8-character account, and six distinct digits give
		// the password; both pass the 6 to 20 length checks below.
		String username =generateLetters(4)+generateDigits(4);
		// A visible-password input type shows the generated password so the user can read it
		// before submitting.
		relogin_edit_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		relogin_edit_pwd2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); 
		relogin_edit_user.setText(username);
		String Pwdstr =generateDigits(6);
		relogin_edit_pwd.setText(Pwdstr);
		relogin_edit_pwd2.setText(Pwdstr);
		
		relogin_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String user = relogin_edit_user.getText().toString();
				String pwd = relogin_edit_pwd.getText().toString();
				String pwd2 = relogin_edit_pwd2.getText().toString();
				// Checks run in order: empty fields, password mismatch, account length, then
				// password length; only the first failing check shows a toast.
				if (user.length() == 0 || pwd.length() == 0 || pwd2.length() == 0) {
					Toast.makeText(loginActivity.this, R.string.loginLen_0, Toast.LENGTH_SHORT).show();
				} else if (pwd.compareTo(pwd2) != 0) {
					Toast.makeText(loginActivity.this, R.string.regAconPwdNo, Toast.LENGTH_SHORT).show();
				} else if (user.length() < 6 || user.length() > 20) {
					Toast.makeText(loginActivity.this, R.string.loginLen_No, Toast.LENGTH_SHORT).show();
				} else if (pwd.length() < 6 || pwd.length() > 20) {
					Toast.makeText(loginActivity.this, R.string.regAconPwdLenNo, Toast.LENGTH_SHORT).show();
				}else{
					Bundle data = new Bundle();
					data.putString("user", user.toLowerCase());
					data.putString("pwd", pwd.toLowerCase());
					// A fixed mobile number is always sent; onRegistration substitutes the same
					// value when the number is empty.
					data.putString("MobileNumber","0900000000");
					sendMsg(Msg_reLoginCon, data);
					// The analytics account is set when the form is submitted, before the server
					// has answered.
					aacount = TDGAAccount.setAccount(user);
				}
				closeInputMethod();
			}
		});
		
		relogin_button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openLoginLayer();
			}
		});

	}

	// change password page
	private void openChangePasswordLayer() {
		mViewTage = 3;
		setContentView(R.layout.changepassword);     
		 
		ChangePassword_edit_user = findViewById(R.id.ChangePassword_edit_account);
		ChangePassword_edit_pwd = findViewById(R.id.ChangePassword_edit_pwd);
		ChangePassword_edit_newPwd = findViewById(R.id.ChangePassword_edit_newPwd);
		ChangePassword_edit_newPwd2 = findViewById(R.id.ChangePassword_edit_newPwd2);
		Button ChangePassword_button = findViewById(R.id.ChangePassword_button1);
		Button ChangePasswordButton1 = findViewById(R.id.ChangePasswordButton1);
		setBackTouchEvent(3);
		
		ChangePassword_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String user = ChangePassword_edit_user.getText().toString();
				String pwd = ChangePassword_edit_pwd.getText().toString();
				String newpwd = ChangePassword_edit_newPwd.getText().toString();
				String newpwd2 = ChangePassword_edit_newPwd2.getText().toString();
				// Only the new password's length is checked; the account and old password need
				// only be non-empty.
				if (user.length() == 0 || pwd.length() == 0 || newpwd.length() == 0 || newpwd2.length() == 0) {
					Toast.makeText(loginActivity.this, R.string.loginLen_0, Toast.LENGTH_SHORT).show();
				} else if (newpwd.compareTo(newpwd2) != 0) {
					Toast.makeText(loginActivity.this, R.string.regAconPwdNo, Toast.LENGTH_SHORT).show();
				} else if (newpwd.length() < 6 || newpwd.length() > 20) {
					Toast.makeText(loginActivity.this, R.string.regAconPwdLenNo, Toast.LENGTH_SHORT).show();
				}else {
					Bundle data = new Bundle();
					data.putString("user", user.toLowerCase());
					data.putString("pwd", pwd.toLowerCase());
					data.putString("newpwd", newpwd.toLowerCase());
					sendMsg(Msg_ChangePassword, data);
				}
				closeInputMethod();
			}
		});
		
		ChangePasswordButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openLoginLayer(); 
			}
		});
	}
	 
	/**
	 * Queuing through mHandler runs the request after the current click or callback returns, on
	 * the handler's thread.
	 */
	private void sendMsg(int what, Bundle bundle) {
		Message msg = new Message();
		msg.what = what;
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}
	
	private void onLogin(final String Account , final String Password ,final String Source) {
		// The modal dialog cannot be cancelled by the user; it is dismissed on every response
		// code, on cancellation and in both catch blocks.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "Login...", true);
		dialog.setCancelable(false);
		try {
			JSONObject jsondata = new JSONObject();
			jsondata.put("Account",Account);
			jsondata.put("Password",Password);
			jsondata.put("Source",Source);
			final String data =  DESencrypt(jsondata.toString());
			// The encrypted payload goes in the data query parameter. mServerid is appended as-is,
			// so it is whatever showLogin received, or "" after onDestroy.
			String url = "http://"+MHttpUrl+ "/api/member/login?game="+ mySdkMager.instance().getGAME_ID()+"&data="+data+"&serverid="+mServerid;
			SdkHttpTask httpTask = new SdkHttpTask(this);
			httpTask.doGet(new SdkHttpListener() {
				@Override
				public void onResponse(String response, int httpCode) {
					// 200 queues Msg_LoginEnd with the encrypted payload as cbcdata; 400, 404 and
					// 500 show their own messages, and any other code shows NoNetwork.
					switch (httpCode) {
					case 200: 
						Bundle data1 = new Bundle();
						data1.putString("Account", Account);
						data1.putString("Password", Password);
						data1.putString("Platform", Source);
						data1.putString("cbcdata", data);
						sendMsg(Msg_LoginEnd, data1);
						break;
					case 400: 
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_400);
						break;
					case 404:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_404);
						break;
					case 500:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_500);
						break;
					default:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
						break;
					}
					dialog.dismiss();
				}
		
				@Override
				public void onCancelled() {
					Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
					dialog.dismiss();
				}
			}, url);
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
	}
	
	private void onRegistration(final String Account , final String Password ,final String MobileNumber) {
		// Empty input returns before any dialog is shown.
		if( Account.length()==0 || Password.length() == 0 )return ;
		String _mobileNumber = MobileNumber;
		if(MobileNumber.length() ==0)
			_mobileNumber = "0900000000";
		final ProgressDialog dialog = ProgressDialog.show(this, "", "Registration...", true);
		dialog.setCancelable(false);
		try {
			JSONObject jsondata = new JSONObject();
			jsondata.put("Account",Account); 
			jsondata.put("MobileNumber",_mobileNumber);
			jsondata.put("Password",Password);
			final String data =  DESencrypt( jsondata.toString() );
			String url = "http://"+MHttpUrl+ "/api/member/registration?game="+ mySdkMager.instance().getGAME_ID()+"&data="+data;
			SdkHttpTask httpTask = new SdkHttpTask(this);
			httpTask.doGet(new SdkHttpListener() {
				@Override
				public void onResponse(String response, int httpCode) { 

					// The dialog is dismissed before the switch, so it is gone before
					// openLoginLayer replaces the layout.
					dialog.dismiss();
					switch (httpCode) {
					case 200:
						// On success the login page is rebuilt and filled in, then a login is
						// queued with the same credentials; a successful registration therefore
						// continues into the Msg_LoginEnd path if that login succeeds.
						openLoginLayer();
						login_edit_user.setText(Account);
						login_edit_pwd.setText(Password);
						Bundle data = new Bundle();
						data.putString("user", Account);
						data.putString("pwd", Password);
						data.putString("Platform", "Platform");
						sendMsg(Msg_LoginCon, data);
						break;
					case 400:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_400);
						break;
					// 409 is handled only for registration; login and password change send it to
					// the NoNetwork default.
					case 409:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_409);
						break;
					case 404:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_404);
						break;
					case 500:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_500);
						break;
					default:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
						break;
					}
				}
		
				@Override
				public void onCancelled() {
					dialog.dismiss();
					Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
				}
			}, url);
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
	}
	
	private void onChangePassword(final String Account , final String Password ,final String newPassword) {
		// Any empty argument returns before a dialog or request is made.
		if( Account.length()==0 || Password.length() == 0 || newPassword.length() == 0 )return ;
		final ProgressDialog dialog = ProgressDialog.show(this, "", "ChangePassword...", true);
		dialog.setCancelable(false);
		try {
			JSONObject jsondata = new JSONObject();
			jsondata.put("Account",Account);
			jsondata.put("Password",Password);
			jsondata.put("NewPassword",newPassword);
			final String data =  DESencrypt( jsondata.toString() );
			String url = "http://"+MHttpUrl+ "/api/member/change-password?game="+ mySdkMager.instance().getGAME_ID()+"&data="+data;
			SdkHttpTask httpTask = new SdkHttpTask(this);
			httpTask.doGet(new SdkHttpListener() {
				@Override
				public void onResponse(String response, int httpCode) {
					dialog.dismiss();
					switch (httpCode) {
					case 200:
						// Goes back to the login page with the new password filled in, but does
						// not log in.
						openLoginLayer();
						login_edit_user.setText(Account);
						login_edit_pwd.setText(newPassword);
						break;
					case 400:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_400);
						break;
					case 404:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_404);
						break;
					case 500:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.login_code_500);
						break;
					default:
						Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
						break;
					}
				}

				@Override
				public void onCancelled() {
					dialog.dismiss();
					Utils.showMessage(loginActivity.this,R.string.TiShi,R.string.NoNetwork);
				}
			}, url);
		} catch (JSONException e) {
			e.printStackTrace();
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the registration or password page, Back returns to the login page instead of closing
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mViewTage != 1) {
				openLoginLayer();
				return true;
			}
			// back is swallowed on the login page until logged in
			if(!mySdkMager.instance().isLogin()) 
					 return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void createFacebook() {
		LoginButton loginButton = findViewById(R.id.login_button);
	    loginButton.setText("Log in");
	    loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
				            @Override
				            public void onSuccess(LoginResult loginResult) {
				            	 AccessToken accessToken = loginResult.getAccessToken();
				                 Bundle data = new Bundle();
							     data.putString("user", accessToken.getUserId());
								 data.putString("pwd", accessToken.getToken());
								 data.putString("Platform", "Facebook");
								 sendMsg(Msg_LoginCon, data);
				            }
				            @Override
				            public void onCancel() {
				            }
				            @Override
				            public void onError(FacebookException exception) {
				            	 showResult(getString(R.string.TiShi), exception.getMessage());
				            }
	
				            private void showResult(String title, String alertMessage) {
				                new AlertDialog.Builder(loginActivity.this).setTitle(title).setMessage(alertMessage)
				                        .setPositiveButton("OK", null)
				                        .show();
				            }
				});
	}
		
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Passing the result to callbackManager lets the LoginButton's registered callback see
	        // the Facebook login outcome.
	        callbackManager.onActivityResult(requestCode, resultCode, data);
	}
		
	@Override
	protected void onResume() {
	        super.onResume();
	        // Paired with deactivateApp in onPause so Facebook app events log when the activity is
	        // in the foreground.
	        AppEventsLogger.activateApp(this);
	}
 
	    @Override
	    protected void onPause() {
	        super.onPause();
	        AppEventsLogger.deactivateApp(this);
	    }

    
	/**
	 * Decodes the Base64 key and IV from the SDK manager, encrypts the platform-default bytes of
	 * data with triple DES in CBC mode, then Base64-encodes and URL-encodes the result for a query
	 * parameter. On any exception it returns "", and callers still send the request with data
	 * empty.
	 */
	private String DESencrypt(String data) {
		try {
			byte[] key = Base64.decode( mySdkMager.instance().getAPP_KEY() );
			byte[] keyiv = Base64.decode( mySdkMager.instance().getAPP_IV() );
			byte[] dytedata = data.getBytes();
			byte[] encrypted = TripleDES.des3EncodeCBC(key, keyiv, dytedata);
			return URLEncoder.encode(Base64.encode(encrypted));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return "";
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch-down picks the page container from mViewTage; if that container does not consume
		// the event, the keyboard is closed and the event is marked handled.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			RelativeLayout basecontainer = null;
			if(mViewTage == 1)
			{
				basecontainer = findViewById(R.id.RelativeLayout01);
			}else if(mViewTage == 2){
				basecontainer = findViewById(R.id.RelativeLayout02);
			}else if(mViewTage == 3){
				basecontainer = findViewById(R.id.RelativeLayout03);
			}
			
			if (basecontainer != null && !basecontainer.onTouchEvent(event) ) {
				closeInputMethod();
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
	
	private void setBackTouchEvent(int id){
	}
	 
	private void closeInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only when some view has focus and a window token; otherwise nothing
		// happens.
		if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
