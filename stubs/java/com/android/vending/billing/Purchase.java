/*
 * Stand-in for Google Play in-app billing's purchase record: the product id.
 */
package com.android.vending.billing;

public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
