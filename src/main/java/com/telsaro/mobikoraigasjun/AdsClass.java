/*
 * Wraps the Mobile Ads SDK for a banner, two interstitials (general and share) and a rewarded
 * video. The banner view and both interstitials sit in static fields so any screen can check and
 * show them. The constructor sets the banner view, and the prep methods create and load the
 * interstitials. The ready checks and show methods only read those fields, so prepAds or
 * prepShareInterstitialAds must run before the matching show method. Each interstitial's close
 * listener starts the next load. The rewarded ad belongs to the instance, and its pause, resume
 * and destroy calls mirror the host's lifecycle.
 */
package com.telsaro.mobikoraigasjun;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdsClass {

    /**
     * Holds the request built by the last call to bannerRequest or showBannerAds; each call
     * replaces it.
     */
    public static AdRequest adRequest;
    // The AdView to show banner ads.
    public static AdView mAdView;

    public static AppCheck appCheck;

    public static InterstitialAd mInterstitialAd;
    public static InterstitialAd mShareInterstitialAd;

    /**
     * Null until loadRewardedVideoAd runs; the show, pause, resume and destroy methods all
     * dereference it.
     */
    public RewardedVideoAd mRewardedVideoAd;
    Context mContext;

    /**
     * Overwrites the static banner view, so the most recently constructed instance decides which
     * AdView showBannerAds loads into.
     */
    public AdsClass(AdView mAdView, Context mContext) {
        AdsClass.mAdView = mAdView;
        this.mContext = mContext;
    }


    //laod banner fc
    public static AdRequest bannerRequest() {
        // Builds a plain request without the test device, unlike showBannerAds, and loads nothing;
        // the caller must pass it to an AdView.
        adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    public static void showBannerAds() {
        try {
            adRequest = new AdRequest
                    .Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            // Loads into whichever view the latest constructor stored; any exception, such as no
            // view set yet, is logged rather than thrown.
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            Log.v("BannerAds", e.getMessage());
        }
    }

    // share interstitial ad -------------------------
    public void prepShareInterstitialAds() {
        mShareInterstitialAd = new InterstitialAd(mContext);
        mShareInterstitialAd.setAdUnitId("YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID");
        mShareInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());

        // The listener reloads on close so the next share ad is ready; that reload request omits
        // the test device, unlike the first load.
        mShareInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdsClass.mShareInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.i("ShareInterstitialAd", AdsClass.mShareInterstitialAd.getAdUnitId());
            }
        });
    }

    // interstitial ad for all pages ----------------------------------------------
    public void prepAds() {
        Log.v("InterstitialAdNow", "requist");
        AdsClass.mInterstitialAd = new InterstitialAd(mContext);
        // The unit id comes from a string resource, while the share interstitial's id is a
        // literal.
        AdsClass.mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.InterstitialAdID));
        AdsClass.mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        AdsClass.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdsClass.mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
                Log.i("ttttttttttttttttttttttt", AdsClass.mInterstitialAd.getAdUnitId());
                // After queuing the next load, resets MainActivity's static showAdsWhen to 0 each
                // time this ad is closed.
                MainActivity.showAdsWhen = 0;
            }
        });
    }

    // Check whether the interstitial ads are loaded
    public static boolean adsIsRedy() {
        try {
            // Returns true only when loaded; a null field or any other exception is logged and
            // reported as not ready.
            if (AdsClass.mInterstitialAd.isLoaded()) {
                Log.d("TAG", "The interstitial is Redy");
                return true;
            }
        } catch (Exception e) {
            Log.v("Add Not Redy With Eroor", e.getMessage());
        }
        return false;
    }
    public static boolean ShareAdsIsRedy() {
        try {
            if (AdsClass.mShareInterstitialAd.isLoaded()) {
                Log.d("TAG", "The ShareInterstitialAd is Redy");
                return true;
            }
        } catch (Exception e) {
            Log.v("Add Not Redy With Eroor", e.getMessage());
        }
        return false;
    }

    // Show interstitial ads ----------------------------------
    public static void showInterstitialAd() {
        // Unlike adsIsRedy, this has no catch, so mInterstitialAd must already have been set by
        // prepAds.
        if (AdsClass.mInterstitialAd.isLoaded()) {
            AdsClass.mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    public static void showShareInterstitialAd() {
        if (AdsClass.mShareInterstitialAd.isLoaded()) {
            AdsClass.mShareInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
    // -------------- Reward Ad

    public void loadRewardedVideoAd() {
        // The listener is attached before loadAd so load events reach it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);

        mRewardedVideoAd.loadAd(mContext.getResources().getString(R.string.RewardedVideoAdID),
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    //      Show Reward ad---------------------------------
    public void showRewardAds() {
        // Does nothing if the video has not finished loading, and does not retry.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Every callback is empty, so load, failure and reward events have no effect here.
     */
    RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {

        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }
    };

    //Pause Reward
    public void pauseRewaAds() {
        // Meant to be called from the host's onPause; like resume and destroy, it requires
        // loadRewardedVideoAd to have run first.
        this.mRewardedVideoAd.pause(mContext);
    }

    //            Resume Rewa
    public void ResumRewaAds() {
        this.mRewardedVideoAd.resume(mContext);
    }

    //             Destory Rewa
    public void destoryRewaAds() {
        this.mRewardedVideoAd.destroy(mContext);
    }


}
