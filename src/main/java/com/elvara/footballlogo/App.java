/*
 * Holds one interstitial ad for the whole process. onCreate initializes the Mobile Ads SDK,
 * creates and loads the ad, and records itself as the static instance. showAd displays the ad only
 * if it has loaded. The listener reloads the ad after each dismissal, so a later showAd call finds
 * a fresh ad once one arrives.
 */
package com.elvara.footballlogo;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class App extends Application {


    private InterstitialAd mInterstitialAd;
    /**
     * Set only at the end of onCreate, so getInstance returns null before the application object
     * is created.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.setAdListener(new AdListener(){
            public void onAdClosed(){mInterstitialAd.loadAd(new AdRequest.Builder().build());}
        });
        instance = this;
    }

    public InterstitialAd getInterstitial() {
        return mInterstitialAd;
    }



    public void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public static App getInstance() {
        return instance;
    }
}
