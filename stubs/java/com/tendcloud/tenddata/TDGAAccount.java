/*
 * Stand-in for TalkingData's player account: each call is logged under the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    /**
     * Nothing reaches TalkingData here; each call makes a new object that keeps only the id for
     * later log lines.
     */
    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, mAccountId + " setGameServer " + gameServer);
    }

    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, mAccountId + " setAccountName " + accountName);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, mAccountId + " setLevel " + level);
    }
}
