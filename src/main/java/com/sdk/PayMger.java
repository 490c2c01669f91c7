/*
 * Drives Google Play in-app billing for the game through one shared instance. initPaySdk must run
 * first: it stores the activity, builds a new IabHelper and clears the setup flag, and the setup
 * callback then sets that flag. Until the flag is true, pay shows a message and
 * queryInventoryAsync returns at once. A finished purchase, or an owned purchase found by the
 * inventory query, is consumed through the same listener, and the native engine is told to refresh
 * its money only when a consume succeeds. onActivityResult passes activity results to the helper.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.weltatra.demons.R;

import java.util.List;

import meltazo.torsatra.torsatraJni;

import utils.Utils;

public class PayMger {
	private static final String TAG = "PayMger";
	private static final int RC_REQUEST = 10001;
	private static PayMger _Instance = new PayMger();

	private Activity mActivity = null;
	private IabHelper mHelper = null;
	/**
	 * Cleared on every initPaySdk, so payments stay blocked until the new helper reports setup
	 * success.
	 */
	private boolean mSetupOk = false;

	public static PayMger getInstance() {
		return _Instance;
	}

	public void initPaySdk(Activity activity) {
		mActivity = activity;
		mSetupOk = false;
		mHelper = new IabHelper(activity);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(boolean success) {
				Log.d(TAG, "IAB setup: " + success);
				mSetupOk = success;
			}
		});
	}

	// 购买, 商品id为金额, 附带服务器id
	public void pay(int money, String serverid) {
		if (!mSetupOk) {
			Utils.showMessage(mActivity, R.string.TiShi, R.string.googlePay_is_no);
			return;
		}
		// The product id is the amount as text, so pay(5, ...) buys sku "5"; the server id goes
		// along as the developer payload.
		mHelper.launchPurchaseFlow(mActivity, String.valueOf(money), RC_REQUEST, mPurchaseFinishedListener, serverid);
	}

	// 补发未消耗的购买
	public void queryInventoryAsync() {
		if (!mSetupOk) {
			return;
		}
		mHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {
			@Override
			public void onQueryInventoryFinished(boolean success, List<Purchase> owned) {
				if (!success) {
					return;
				}
				for (Purchase purchase : owned) {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			}
		});
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return mHelper != null && mHelper.handleActivityResult(requestCode, resultCode, data);
	}

	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(boolean success, Purchase purchase) {
			if (!success) {
				Utils.showMessage(mActivity, R.string.TiShi, R.string.payMoney_Err);
				return;
			}
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}
	};

	private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, boolean success) {
			Log.d(TAG, "consumed " + purchase.getSku() + ": " + success);
			if (success) {
				torsatraJni.refreshMoney();
			}
		}
	};
}
