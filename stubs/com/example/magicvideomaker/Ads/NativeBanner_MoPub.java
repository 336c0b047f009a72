package com.example.magicvideomaker.Ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the MoPub native ad: no ad network is reached; a placeholder naming the network
 * fills the container.
 */
public class NativeBanner_MoPub {
    private final LinearLayout container;

    public NativeBanner_MoPub(Activity activity, LinearLayout container) {
        this.container = container;
    }

    public void nativeAd_mopub() {
        Native_Google.showPlaceholder(container, "MoPub", 0xFFFFE0B2);
    }
}
