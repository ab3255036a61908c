// Stand-in for the in-app billing wrapper's listener (the wrapper library is not served here).
package com.biswagames.libiap.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
    default void onBillingClientSetupFinished() {
    }

    void onPurchasesUpdated(List<Purchase> purchases);

    void simulatePurchase();
}
