/*
 * Connects the native game layer in torsatraJni to the login and payment SDK wrappers and to the
 * analytics tracker, as a single shared instance. Each public entry point (login, logout, pay,
 * onPurchase, and doSetExtData when _id is 1) packs its arguments into a Message and posts it to
 * mHandler, which does the SDK work on the handler's thread. A successful login comes back through
 * a callback and is re-posted as MSG_loginOk, which reports the account to native code and to
 * analytics. initSdk must run before login or doExit, because both use the stored activity.
 * doSetExtData must run before pay, because pay reads the zone id from the stored JSON.
 */
package com.sdk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.torsatra.TorsaTraActivity;
import com.torsatra.gameMger;
import com.ralretro.down.activity.loginActivity;
import com.ralretro.down.activity.mySdkMager;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.weltatra.demons.R;

import org.json.JSONException;
import org.json.JSONObject;

import meltazo.torsatra.torsatraJni;

public class sdkMger {
	 /**
	  * Created eagerly when the class loads, which also builds mHandler, so the thread that first
	  * touches this class must have a Looper for the no-argument Handler constructor to work.
	  */
	 private static sdkMger _Instance = new sdkMger();
	 public static sdkMger instance()
	 {		
		return _Instance; 
		
	 }
	    /**
	     * Keeps the activity for the login screen and the exit dialog, then sets up the login
	     * wrapper with fixed arguments before the payment manager.
	     */
	    public void initSdk(TorsaTraActivity activity) {
	        mActivity = activity;
	        mySdkMager.instance().init(activity, "XaYxRRdAZ2y8q+XNlaiPwtm7/ERrtR4/","n7jFhll2Dw8=","15",1);
	        PayMger.getInstance().initPaySdk(activity);
	    }

	    public boolean islogin = false;
	    
	    /**
	     * Stays null until initSdk runs; MSG_Login and doExit both dereference it.
	     */
	    private TorsaTraActivity mActivity = null;

	    /**
	     * Key names looked up in the JSON given to doSetExtData; pay, doSetExtData and
	     * getJsonValue read values through them.
	     */
	    public final static String roleLevel   = "roleLevel";
	    public final static String _id         = "_id";
	    public final static String vip         = "vip";
	    public final static String roleid      = "roleId";
	    public final static String   rolename     = "roleName";
	    public final static String   zoneId       = "zoneId";
	    public final static String   zoneName     = "zoneName";
	    public final static String   partyName    = "partyName";
	    public final static String   balance      = "balance";
	    public final static String Client_ip = "Client_ip";

	    /**
	     * Codes for mHandler; every case but MSG_loginOk is posted by a public method here, and
	     * MSG_loginOk is posted from the login callback.
	     */
	    private static final int MSG_Login = 1;
	    private static final int MSG_pay   = 2;
	    private static final int MSG_queryInventoryAsync = 3;
	    private static final int MSG_loginOk = 4;
	    private static final int MSG_loginOut = 5;
	    private static final int MSG_Purchase = 6;
	    
	    /**
	     * Set only after a successful login; doSetExtData updates it only when non-null, so role
	     * data that arrives before login is not sent to analytics.
	     */
	    TDGAAccount aacount = null;
	    /**
	     * Replaced wholesale by each successful doSetExtData call; stays null until the first one.
	     */
	    private JSONObject mJsonExData = null;

	    /**
	     * Dispatches on msg.what; codes without a case are ignored.
	     */
	    @SuppressLint("HandlerLeak")
	    private Handler mHandler = new Handler() {
	        public void handleMessage(android.os.Message msg) {
	            super.handleMessage(msg);
	            switch (msg.what) {
	                case MSG_Login:
	                    // The server id comes from login(), which may pass an empty string, as the
	                    // logout path does.
	                    Bundle data = msg.getData();
	                    mySdkMager.instance().showLogin(mActivity, new loginActivity.LoginListener() {

	                        @Override
	                        public void Success(String json) {
	                        	// The JSON is re-posted as MSG_loginOk rather than handled here,
	                        	// so parsing and the native call go through the handler like the
	                        	// other cases.
	                        	Bundle bundle = new Bundle();
	                            bundle.putString("data", json);
	        	            	Message mmsg = new Message();
	        	            	mmsg.what = MSG_loginOk;
	        	            	mmsg.setData(bundle);
	        	            	mHandler.sendMessage(mmsg);
	                        }

	                        @Override
	                        public void Failed(int code) {

	                        }
	                    }, data.getString("serverid"));
	                    
	                    break;
	                case MSG_pay:
	                {
	                    Bundle data1 = msg.getData();
	                    int money = data1.getInt("money");
	                    String serverid = data1.getString("serverid");
	                	PayMger.getInstance().pay(money, serverid);
	                }
	                    break;
	                case MSG_queryInventoryAsync:
	                	PayMger.getInstance().queryInventoryAsync();
	                    break;
	                case MSG_loginOk:
	                {
	                	Bundle bundle = msg.getData();   
	                	String jsonstr = bundle.getString("data" );   
	                    try {
	    					// Account, Platform and cbcdata are all required; if any is missing,
	    					// JSONException skips both the native callback and the analytics
	    					// account.
	    					JSONObject jsondata = new JSONObject(jsonstr);
	    					String Account = jsondata.getString("Account");
	                	    String Platform = jsondata.getString("Platform");
	                	    String cbcdata = jsondata.getString("cbcdata");
	                	    
	                	    // platform type reported to the game: 33 for Facebook, 32 otherwise
	                	    String PlatformType = "32";
	                	    // The comparison is exact and case-sensitive: "Facebook" gives "33",
	                	    // while "facebook" or any other value gives "32".
	                	    if(Platform.compareTo("Facebook") == 0)
	                	    {
	                	    	PlatformType = "33";
	                	    }
	                	    

	    	                torsatraJni.onLoginSuccess3(Account,
	    	                		cbcdata,
	    	                		mySdkMager.instance().getGAME_ID(),
	    	                		PlatformType);
	    	                if(mySdkMager.instance().getPlatform().compareTo("Facebook") == 0)
	    	                { 
	    	                	aacount = TDGAAccount.setAccount(Account+"@facebook.com");
	    	                	}
	    	                else
	    	                	aacount = TDGAAccount.setAccount(Account);
	                	} catch (JSONException e) {
	    					e.printStackTrace();
	    				}
	                }
	                     break;
	                case MSG_loginOut:
	                {
		                //注销
	        	       	torsatraJni.onLoginSuccess3("","","","");
		                
		                // Runs after native code has been given empty credentials, so the
		                // wrapper's user id and the game side are both cleared before login
		                // reopens.
		                mySdkMager.instance().setUser_ID("");
		                if("Facebook".equals(mySdkMager.instance().getPlatform()))
		                {
		                	// Ends the Facebook session first, so the reopened login screen does
		                	// not reuse it.
		                	LoginManager.getInstance().logOut();
		                	// Both branches reopen the login screen with an empty server id after
		                	// 1000 ms, on a Handler bound to the current thread's Looper.
		                	Handler han = new Handler();
			        		han.postDelayed(new Runnable() {
			    			            @Override
			    			            public void run() {
			    			            	login("");
			    			            }
			    			       }, 1000);
		                }
		                else
		                {
		                	Handler han = new Handler();
			        		han.postDelayed(new Runnable() {
			    			            @Override
			    			            public void run() {
			    			            	login("");
			    			            }
			    			       }, 1000);
		                }
	                }
	                	break;
	                case MSG_Purchase:
	                {
	                	Bundle Purchasedata = msg.getData();   
	                	String json = Purchasedata.getString("data" );
	                	onPurchase2(json);
	                }
	                break;
	            }
	        }
	    };
	    /**
	     * Native code first receives empty account values; then the login screen is queued through
	     * MSG_Login.
	     */
	    public void login(String serverid) {
	    	//显示登录
	    	torsatraJni.onLoginSuccess("", "",
	                gameMger.PlatformType);

	    	Message msg = new Message();
	        msg.what = MSG_Login;
	        Bundle data = new Bundle();
	        data.putString("serverid", serverid);
	        msg.setData(data);
	        mHandler.sendMessage(msg);
	    }

	    /**
	     * gotoLogin is called directly on the caller's thread; the SDK logout and the re-login
	     * happen later on the handler.
	     */
	    public void logout() {
	    	torsatraJni.gotoLogin();
	    	Message msg = new Message();
	    	msg.what = MSG_loginOut;
	    	mHandler.sendMessage(msg);
	    }

	    public void chargePay() {
	    	//充值
	    	
	    }

	    /**
	     * Needs doSetExtData to have stored a zoneId; if that key is missing, JSONException is
	     * logged and nothing is posted, so the payment is dropped.
	     */
	    public void pay(int money) {
	    	//充值
	    	try {
	    		Message msg = new Message();
		        msg.what = MSG_pay;
		        Bundle data = new Bundle();
		        data.putInt("money",money);
		        data.putString("serverid", mJsonExData.getString(zoneId));
		        msg.setData(data);
		        mHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }

	    /**
	     * Always returns "0", whatever the state.
	     */
	    public String getChanelLabel() {
	        return "0";
	    }

	    /**
	     * Returns "" when the key is missing, so callers cannot tell a missing key from an empty
	     * value.
	     */
	    public String getJsonValue(String key) 
	    {
	    	String  value = "";
			try {
				value = mJsonExData.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}

	        return value;
	    }

	    /**
	     * Parses and stores the JSON first, then reads _id; for example {"_id":1,"zoneId":7,...}
	     * queues an inventory query. A missing _id throws before the analytics update, and the
	     * broad catch swallows it.
	     */
	    public void doSetExtData(String json) {
	        try {
				mJsonExData = new JSONObject(json);
				Log.d("doSetExtData", mJsonExData.toString());
				if (mJsonExData.getInt(_id) == 1)
				{
					Message msg = new Message();
					msg.what = MSG_queryInventoryAsync;
					mHandler.sendMessage(msg);
				}
				
				if(aacount != null)
				{
					// zoneId must be an integer in the JSON; 7 is sent as "7". rolename and
					// roleLevel are read after it, so a failure on any of them stops the later
					// setters.
					aacount.setGameServer(mJsonExData.getInt(zoneId)+"");
					aacount.setAccountName(mJsonExData.getString(rolename));
					aacount.setLevel(mJsonExData.getInt(roleLevel));
				}
			
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }

	    public void doExit() {
	        // The dialog is built on the UI thread because doExit may be called from another
	        // thread.
	        mActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                try {
	                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
	                    builder.setMessage(R.string.backPressed_msg);
	                    // Not cancelable, so back or an outside tap cannot dismiss it; the
	                    // positive button finishes the activity, and the negative button only
	                    // closes the dialog.
	                    builder.setCancelable(false);
	                    builder.setPositiveButton(R.string.tuiChuYouXi, new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog, int which) {
	                            mActivity.finish();
	                        }
	                    });
	                    builder.setNegativeButton(R.string.jiXuYouXi, null);
	                    builder.create().show();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	        });
	    }
	    
	    /**
	     * Queues the analytics event on the handler instead of reporting it on the caller's
	     * thread.
	     */
	    public void onPurchase(String json) {
	    	Message msg = new Message();
	        msg.what = MSG_Purchase;
	        Bundle data = new Bundle();
	        data.putString("data", json);
	        msg.setData(data);
	        mHandler.sendMessage(msg);
	    }
	    
	    private void onPurchase2(String json) {
	        JSONObject jsondata;
			try {
				jsondata = new JSONObject(json);
			
	            // Type 0 reports a virtual currency reward and Type 1 an item purchase; any other
	            // Type is read and then ignored.
	            int Type = jsondata.getInt("Type");
	            if (Type == 0)
	            {
	                //虚拟充值
	                double virtualCurrencyAmount = jsondata.getDouble("virtualCurrencyAmount");
	                

	                String reason = jsondata.getString("reason");
	                TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
	            }
	            else if (Type == 1)
	            {
	                //购买
	                String itemname = jsondata.getString("item");
	                // Codes "1" through "25" are replaced by Chinese display labels; any other
	                // value is reported unchanged, so "26" stays "26".
	                if (itemname.compareTo("1") == 0) {
	                    itemname = "扩充包裹";
	                }
	                else if (itemname.compareTo("2") == 0) {
	                    itemname = "熔炼刷新";
	                }
	                else if (itemname.compareTo("3") == 0) {
	                    itemname = "装备洗练";
	                }
	                else if (itemname.compareTo("4") == 0) {
	                    itemname = "角色更名";
	                }
	                else if (itemname.compareTo("5") == 0) {
	                    itemname = "刷新佣兵技能";
	                }
	                else if (itemname.compareTo("6") == 0) {
	                    itemname = "普通佣兵培养";
	                }
	                else if (itemname.compareTo("7") == 0) {
	                    itemname = "专精佣兵培养";
	                }
	                else if (itemname.compareTo("8") == 0) {
	                    itemname = "快速战斗";
	                }
	                else if (itemname.compareTo("9") == 0) {
	                    itemname = "购买boss挑战卷轴";
	                }
	                else if (itemname.compareTo("10") == 0) {
	                    itemname = "转职";
	                }
	                else if (itemname.compareTo("11") == 0) {
	                    itemname = "购买金币";
	                }
	                else if (itemname.compareTo("12") == 0) {
	                    itemname = "刷新商城";
	                }
	                else if (itemname.compareTo("13") == 0) {
	                    itemname = "抽卡";
	                }
	                else if (itemname.compareTo("14") == 0) {
	                    itemname = "购买竞技场挑战次数";
	                }
	                else if (itemname.compareTo("15") == 0) {
	                    itemname = "公会创建";
	                }
	                else if (itemname.compareTo("16") == 0) {
	                    itemname = "公会捐献";
	                }
	                else if (itemname.compareTo("17") == 0) {
	                    itemname = "魔兽来袭鼓舞";
	                }
	                else if (itemname.compareTo("18") == 0) {
	                    itemname = "世界杯鼓舞";
	                }
	                else if (itemname.compareTo("19") == 0) {
	                    itemname = "团战创建";
	                }
	                else if (itemname.compareTo("20") == 0) {
	                    itemname = "符文抢购";
	                }
	                else if (itemname.compareTo("21") == 0) {
	                    itemname = "命运之轮";
	                }
	                else if (itemname.compareTo("22") == 0) {
	                    itemname = "美女管家";
	                }
	                else if (itemname.compareTo("23") == 0) {
	                    itemname = "钓鱼活动";
	                }
	                else if (itemname.compareTo("24") == 0) {
	                    itemname = "藏宝阁";
	                }
	                else if (itemname.compareTo("25") == 0) {
	                    itemname = "彩票";
	                }
	                // itemNumber and priceInVirtualCurrency are read after the name mapping; if
	                // either is missing, the JSONException means nothing is reported.
	                int itemNumber = jsondata.getInt("itemNumber");

	                double priceInVirtualCurrency = jsondata.getDouble("priceInVirtualCurrency");
	                TDGAItem.onPurchase(itemname, itemNumber, priceInVirtualCurrency);
	            }
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }
}
