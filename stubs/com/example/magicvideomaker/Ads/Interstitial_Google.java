package com.example.magicvideomaker.Ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google interstitial: no ad network is reached. The ad counts as closed as soon
 * as the main thread is free, and the listener set by then is told.
 */
public class Interstitial_Google {
    public interface OnclickInter {
        void clicked();
    }

    private static OnclickInter onclickInter;

    public Interstitial_Google(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onclickInter != null) {
                onclickInter.clicked();
            }
        });
    }

    public static void setInterfaceInter(OnclickInter listener) {
        onclickInter = listener;
    }
}
