/*
 * Checks which native ad container the start screen fills for each Ads_priority. Also checks that
 * my-videos and categories open their screens, at once when offline and after each interstitial
 * when online. containers turns the three containers into one string, so a single assertEquals
 * covers both visibility and placeholder text.
 */
package com.example.magicvideomaker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.magicvideomaker.activity.CategoryListActivity;
import com.example.magicvideomaker.activity.MyVideosDataActivity;
import com.example.magicvideomaker.activity.SplashActivity;
import com.example.magicvideomaker.activity.StartActivity;

import org.junit.Test;

public class AdsTest extends AppTest {
    /** Each container as "visibility:ad text", "" for an empty one, in the order Google, MoPub, Qureka. */
    private static String containers(StartActivity start) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.ad_googleNative, R.id.ad_mopubNativeBanner, R.id.ad_qurekaNative}) {
            LinearLayout container = start.findViewById(id);
            shown.append(container.getVisibility() == View.VISIBLE ? "shown:" : "gone:");
            // Only the first child is read, taken as the placeholder TextView that the native ad
            // adds.
            shown.append(container.getChildCount() == 0 ? "" : ((TextView) container.getChildAt(0)).getText());
            shown.append(' ');
        }
        // trim drops the final space, giving for example "shown:Google ad gone: gone:".
        return shown.toString().trim();
    }

    @Test
    public void startScreenShowsNativeAdOfPriority() {
        assertEquals("shown:Google ad gone: gone:", containers(startApp()));
        SplashActivity.Google_native = "";
        // Statics set here persist into each later startApp in this test; an empty Google_native
        // hides the Google container even at priority "2".
        assertEquals("gone: gone: gone:", containers(startApp()));
        SplashActivity.Ads_priority = "3";
        assertEquals("gone: shown:MoPub ad gone:", containers(startApp()));
        SplashActivity.Ads_priority = "5";
        assertEquals("gone: gone: shown:Qureka ad", containers(startApp()));
        SplashActivity.Ads_priority = "1";
        // Priority "1" matches no network, yet the Google container is expected to be shown, and
        // empty.
        assertEquals("shown: gone: gone:", containers(startApp()));
    }

    @Test
    public void offlineMyVideosAndCategoriesOpenAtOnce() {
        goOffline();
        StartActivity start = startApp();
        start.findViewById(R.id.btn_my_video).performClick();
        // false: my-videos carries no categoryList extra.
        assertOpened(start, MyVideosDataActivity.class, false);
        start.findViewById(R.id.btn_video_category).performClick();
        assertOpened(start, CategoryListActivity.class, true);
    }

    @Test
    public void onlineMyVideosOpensThroughEachInterstitial() {
        assertOpensThroughEachInterstitial(R.id.btn_my_video, MyVideosDataActivity.class, false);
    }

    @Test
    public void onlineCategoriesOpenThroughEachInterstitial() {
        assertOpensThroughEachInterstitial(R.id.btn_video_category, CategoryListActivity.class, true);
    }
}
