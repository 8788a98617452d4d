/*
 * Loads banner and interstitial ads, and after an interstitial it continues to a target activity.
 * loadBanner shows or hides the banner by connectivity, then requests an ad. Each interstitial
 * method builds a fresh ad into a static field, and its listener reads that same field back to
 * show the ad once it loads. LaunchAfterAdListener starts the given intent when the ad closes and
 * also when it fails to load, so navigation still happens offline.
 */
package com.bratetia.ronn.five5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdUtil {
    /**
     * Shared by every call; each method overwrites it with a new request before using it.
     */
    private static AdRequest adRequest;
    /**
     * Read by LaunchAfterAdListener when an ad loads, so it refers to whichever ad the most recent
     * displayInterstitialR call created.
     */
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialAd2;

    public static void loadBanner(Context ctx, AdView ad){
        MobileAds.initialize(ctx, ctx.getString(R.string.APP_ID));
        try {
            adRequest = new AdRequest.Builder().build();


            // ctx must be an Activity, or this cast throws and the catch only logs it, skipping
            // the request. Offline, the ad is still requested but stays GONE, taking no layout
            // space.
            if (isNetworkAvailable((Activity) ctx)) {
                ad.setVisibility(View.VISIBLE);
            } else {
                ad.setVisibility(View.GONE);
            }
            ad.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayInterstitialR(Intent intent, Context ctx) {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd=new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getString(R.string.INTRESTITIAL_AD_PUB_ID));
        mInterstitialAd.loadAd(adRequest);

        // From here the intent is started on close or on load failure, never on a successful load
        // alone.
        mInterstitialAd.setAdListener(new LaunchAfterAdListener(intent, ctx));
    }


    public static void displayInterstitialR2(Context ctx)
    {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd2=new InterstitialAd(ctx);
        mInterstitialAd2.setAdUnitId(ctx.getString(R.string.INTRESTITIAL_AD_PUB_ID));


        mInterstitialAd2.loadAd(adRequest);


        // Shows the ad as soon as it loads; nothing follows when it closes or fails.
        mInterstitialAd2.setAdListener(new ShowOnLoadListener());
    }


    static class ShowOnLoadListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (mInterstitialAd2.isLoaded()) {
                mInterstitialAd2.show();
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }
    }


    static class LaunchAfterAdListener extends AdListener {
        Intent intent;
        Context ctx;
        LaunchAfterAdListener(Intent intent, Context ctx){
            this.intent=intent;
            this.ctx=ctx;
        }
        @Override
        public void onAdLoaded() {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // ctx must be an Activity for the transition call below to succeed.
            ctx.startActivity(intent);
            ((Activity)ctx).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

            ctx.startActivity(intent);
            ((Activity)ctx).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
