// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not served here): hands out a rewarded ad that never loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
