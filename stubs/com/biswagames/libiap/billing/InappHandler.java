// Stand-in for the in-app billing wrapper (not served here): the billing setup finishes at once and
// answers unpaid: no purchase is ever reported.
package com.biswagames.libiap.billing;

import android.app.Activity;

public class InappHandler {
    public InappHandler(Activity activity, PurchaseListener listener) {
        listener.onBillingClientSetupFinished();
    }
}
