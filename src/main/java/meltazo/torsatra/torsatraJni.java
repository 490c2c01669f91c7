/*
 * Connects native game code with Java: methods declared native are implemented in a native
 * library, while the static Java methods hand requests to the sdkMger and gameMger singletons.
 * Several Java methods do no work and only return fixed values. The class holds no state of its
 * own, so every call depends only on its arguments and the singletons.
 */
package meltazo.torsatra;

import com.torsatra.gameMger;
import com.sdk.sdkMger;

public class torsatraJni {	
    public static native void onLoginSuccess(String uId, String token, String nick);

    public static native void onLoginSuccess3(String uId, String token, String nick, String nick3);
    
    public static native void onlogin();

    /**
     * The int result comes from the native side, and nothing in this class reads it.
     */
    public static native int gotoLogin();

    public static native int getServerId();

    //获取版本号
    public static native String getVersion(int type);
    
    //刷新服务器列表
    public static native void refServerList(int showServer);
    
    //刷新余额
    public static native void refreshMoney();
	
	
    /**
     * Empty body, so calling login or login2 has no effect here.
     */
    public static void login() {
    }

    public static void login2(int notshowServer) {
    }

    /**
     * Always returns 0.
     */
    public static int getPlatformType() {
    	return 0;
    }

    public static void logout() {
        sdkMger.instance().logout();
    }

    public static void pay(int payID) {
        sdkMger.instance().pay(payID);
    }

    public static void downloadServerList(String strServerPath) {
        gameMger.instance().dowServerList(strServerPath);
    }

    public static void dowZoneList() {
        // The zone list is always requested with argument 0.
        gameMger.instance().dowZoneList(0);
    }
    
    public static void selectRole(String userId) {
    	sdkMger.instance().doSetExtData(userId);
    }

    //检查/更新apk
    public static int onUpdataApk() {
    	// Always returns 1 without checking or downloading anything.
    	return 1;
    }
    
    public static void backKeyPressed() {
    	sdkMger.instance().doExit();
    }
    
    public static void showPlatformMsgBox(final String msg) {
    	gameMger.instance().showPlatformMsgBox(msg);
    }
    
    public static int isMunsc(){
    	// Always returns -1.
    	return -1;
    }
    
    public static String getPriceListAND() {
    	// Fixed string of four semicolon-separated fields: "MY", then three comma-separated lists
    	// of six numbers each, and the last two lists start with -1.
    	return "MY;4.99,1.99,9.99,19.99,49.99,99.99;-1,120,600,1200,3000,6000;-1,0,30,72,300,900";
    }
    
    public static void setPurchase(String order) {
    	sdkMger.instance().onPurchase(order);
    }
}
