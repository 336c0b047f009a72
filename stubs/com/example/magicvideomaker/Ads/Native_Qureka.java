package com.example.magicvideomaker.Ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the Qureka native ad: no ad network is reached; a placeholder naming the network
 * fills the container.
 */
public class Native_Qureka {
    private final LinearLayout container;

    public Native_Qureka(Activity activity, LinearLayout container) {
        this.container = container;
    }

    public void qureka_Native() {
        Native_Google.showPlaceholder(container, "Qureka", 0xFFC8E6C9);
    }
}
