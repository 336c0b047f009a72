package com.example.magicvideomaker.Ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Qureka interstitial: no ad network is reached. The ad counts as closed as soon
 * as the main thread is free, and the listener set by then is told.
 */
public class Interstitial_Qureka {
    public interface Onclick2 {
        void clicked2();
    }

    private static Onclick2 onclick2;

    public Interstitial_Qureka(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onclick2 != null) {
                onclick2.clicked2();
            }
        });
    }

    public static void setInterface2(Onclick2 listener) {
        onclick2 = listener;
    }
}
