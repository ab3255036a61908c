// Stand-in for the AppBrain ad SDK (not served here): init does nothing and no interstitial is ever shown.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class AppBrain {
    public static class Ads {
        public boolean showInterstitial(Activity activity) {
            return false;
        }
    }

    private static final Ads ADS = new Ads();

    public static void init(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }
}
