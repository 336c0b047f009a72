/*
 * Checks the start screen's own controls: the launcher hand-off into full screen, the rate, share,
 * more and more-apps links, and back. Taps are judged by the intent they start, which Robolectric
 * records instead of opening.
 */
package com.example.magicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.example.magicvideomaker.activity.SplashActivity;
import com.example.magicvideomaker.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends AppTest {
    @Test
    public void launcherOpensStartScreenFullScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // The splash finishes itself after starting StartActivity.
        assertTrue(splash.isFinishing());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // The fullscreen bit must be set in the window's flags.
        assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // isShown holds only if the button and every ancestor are visible and attached.
        assertTrue(start.findViewById(R.id.btn_create_video).isShown());
    }

    /** Tapping buttonId opens url; with nothing on the device that can open it, it toasts instead. */
    private static void assertOpensOrToasts(int buttonId, String url) {
        StartActivity start = startApp();
        start.findViewById(buttonId).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());

        // From here Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves. Nothing resolves this url, so the second tap takes the failure path and
        // toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(buttonId).performClick();
        // Rate and more-apps share this toast text.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensStorePageOrToastsWhenNothingCanOpenIt() {
        // The market scheme with the app's own package id.
        assertOpensOrToasts(R.id.btnRate, "market://details?id=com.example.magicvideomaker");
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        StartActivity start = startApp();
        start.findViewById(R.id.btnShare).performClick();
        // Share goes through startActivityForResult with request code 200, wrapping the send
        // intent in a chooser.
        ShadowActivity.IntentForResult chooser = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(200, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("Share via", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the ending is pinned, a newline and then the store link; any text before it may
        // change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("\nhttp://play.google.com/store/apps/details?id=com.example.magicvideomaker"));
    }

    @Test
    public void moreOpensWebsite() {
        StartActivity start = startApp();
        start.findViewById(R.id.img_more).performClick();
        // More has no fallback case here; only the website url is checked.
        assertEquals("https://videomaker.example/", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsOpensDeveloperPageOrToastsWhenNothingCanOpenIt() {
        assertOpensOrToasts(R.id.btn_video_more_app, "https://play.google.com/store/apps/developer?id=Demo+Studio");
    }

    @Test
    public void backLeavesApp() {
        StartActivity start = startApp();
        // Back is called directly and must finish the start screen.
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }
}
