// Stand-in for Google Mobile Ads, which no package registry here serves: only the members that
// App.java and MainActivity.kt use. It serves no ad and calls no server.
// Loading marks the ad loaded; show() counts it as shown and at once closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private int shownCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /** How often show() has run: there is no screen to look at. */
    public int getShownCount() {
        return shownCount;
    }
}
