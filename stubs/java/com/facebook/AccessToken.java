/*
 * Stand-in for the Facebook SDK's access token. A run or test sets the current token with
 * setCurrentAccessToken; Facebook itself would after a sign-in.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken sCurrent = null;
    private final String mToken;
    private final String mUserId;

    public AccessToken(String token, String userId) {
        mToken = token;
        mUserId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        sCurrent = token;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        return "{AccessToken userId:" + mUserId + "}";
    }
}
