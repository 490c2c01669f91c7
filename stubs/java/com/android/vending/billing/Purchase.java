/*
 * Stand-in for Google Play in-app billing's purchase record: the product id and the developer payload.
 */
package com.android.vending.billing;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String sku, String developerPayload) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }
}
