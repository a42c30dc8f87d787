// Stand-in for Google Mobile Ads, which no package registry here serves: only the members that
// App.java and MainActivity.kt use. It serves no ad and calls no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
