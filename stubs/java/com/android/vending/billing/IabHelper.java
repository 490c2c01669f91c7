/*
 * Stand-in for Google Play in-app billing (the store's IAB helper), which can't be had here.
 * No store screen: a purchase flow answers at once, and it answers unpaid. Only a test's own call
 * (payNextPurchase, addOwnedPurchase) makes a purchase succeed or leaves an owned one.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(boolean success);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(boolean success, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(boolean success, List<Purchase> owned);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, boolean success);
    }

    private static boolean sPayNext = false;
    private static final List<Purchase> sOwned = new ArrayList<Purchase>();

    /** Test only: the next purchase flow is paid. */
    public static void payNextPurchase() {
        sPayNext = true;
    }

    /** Test only: leaves an owned, unconsumed purchase. */
    public static void addOwnedPurchase(Purchase purchase) {
        sOwned.add(purchase);
    }

    public IabHelper(Context context) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(true);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String developerPayload) {
        if (!sPayNext) {
            listener.onIabPurchaseFinished(false, null);
            return;
        }
        sPayNext = false;
        Purchase purchase = new Purchase(sku);
        sOwned.add(purchase);
        listener.onIabPurchaseFinished(true, purchase);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(true, new ArrayList<Purchase>(sOwned));
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, sOwned.remove(purchase));
    }

    /**
     * Always false in this stub. The real helper gives true for its own purchase request code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
