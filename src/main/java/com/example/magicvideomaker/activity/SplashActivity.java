package com.example.magicvideomaker.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: holds the ad settings that StartActivity reads, then opens it and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    /** Which ad network shows: "2" Google, "3" MoPub, "5" Qureka; any other value none. */
    public static String Ads_priority = "2";
    /** The Google native ad unit; "" hides the Google native container. */
    public static String Google_native = "google_native";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
