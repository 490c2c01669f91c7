/*
 * Stand-in for TalkingData's virtual currency tracking: logged under the tag "TalkingData".
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    public static void onReward(double virtualCurrencyAmount, String reason) {
        Log.i(TalkingDataGA.TAG, "onReward " + virtualCurrencyAmount + " " + reason);
    }
}
