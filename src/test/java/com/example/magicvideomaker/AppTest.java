/*
 * Base of the Robolectric tests: before each test it resets the app's statics and Dexter's
 * singleton. Its helpers launch through SplashActivity, cut the network and check which activity a
 * tap started.
 */
package com.example.magicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.magicvideomaker.activity.SplashActivity;
import com.example.magicvideomaker.activity.StartActivity;
import com.example.magicvideomaker.pojo.VideoCategoryData;
import com.karumi.dexter.Dexter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does; app statics outlive a test, so each test resets them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Captured once when the class loads, before any test changes them, so resetApp can restore
     * the launch values.
     */
    static final String DEFAULT_PRIORITY = SplashActivity.Ads_priority;
    static final String DEFAULT_GOOGLE_NATIVE = SplashActivity.Google_native;

    @Before
    public void resetApp() throws Exception {
        SplashActivity.Ads_priority = DEFAULT_PRIORITY;
        SplashActivity.Google_native = DEFAULT_GOOGLE_NATIVE;
        // A fresh one-category list, so lists written by an earlier test, such as VideoListTest's
        // three categories, do not carry over.
        StartActivity.categoryList = new ArrayList<>(List.of(new VideoCategoryData()));
        // Dexter keeps its singleton in a private static named instance; nulling it makes the next
        // request build a new one.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    static StartActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent SplashActivity started is passed on, so StartActivity gets exactly the launch
        // extras.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isNetworkAvailable returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Asserts that target opened, with StartActivity's categoryList as its extra or none. */
    static void assertOpened(StartActivity start, Class<?> target, boolean withCategories) {
        // Each call takes the next queued intent, so successive taps are checked in order.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // assertSame wants the very list object, not an equal one; false means the extra is
        // absent.
        assertSame(withCategories ? StartActivity.categoryList : null, intent.getSerializableExtra("categoryList"));
    }

    /** Online, "2" and "5" open target when their interstitial closes, "3" right after building it. */
    static void assertOpensThroughEachInterstitial(int buttonId, Class<?> target, boolean withCategories) {
        for (String priority : new String[]{"2", "3", "5"}) {
            SplashActivity.Ads_priority = priority;
            StartActivity start = startApp();
            start.findViewById(buttonId).performClick();
            // Google and Qureka post their close callback to the main looper, so nothing starts
            // until it is idled; MoPub has no listener, so target opens at once.
            if (!priority.equals("3")) {
                assertNull(priority, shadowOf(start).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertOpened(start, target, withCategories);
        }
    }
}
