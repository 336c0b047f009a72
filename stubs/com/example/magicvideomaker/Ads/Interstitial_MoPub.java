package com.example.magicvideomaker.Ads;

import android.app.Activity;

/**
 * Stand-in for the MoPub interstitial: no ad network is reached and nothing shows; it has no
 * listener, so its caller goes on at once.
 */
public class Interstitial_MoPub {
    public Interstitial_MoPub(Activity activity) {
    }
}
