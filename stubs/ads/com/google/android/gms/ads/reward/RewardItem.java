// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads.reward;

/** A reward of a rewarded ad; the stand-in never grants one. */
public interface RewardItem {
}
