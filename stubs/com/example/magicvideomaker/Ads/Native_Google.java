package com.example.magicvideomaker.Ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google native ad: no ad network is reached; a placeholder naming the network
 * fills the container.
 */
public class Native_Google {
    private final LinearLayout container;

    public Native_Google(Activity activity, LinearLayout container) {
        this.container = container;
    }

    public void nativeAd() {
        showPlaceholder(container, "Google", 0xFFBBDEFB);
    }

    /** The placeholder of every native stand-in: the network's name, dark on its own light colour. */
    static void showPlaceholder(LinearLayout container, String network, int colour) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText(network + " ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(colour);
        placeholder.setPadding(24, 48, 24, 48);
        container.addView(placeholder);
    }
}
