// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served here): no ad loads, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
