/*
 * Checks create-video. With storage granted it opens MainActivity with categoryList, at once when
 * offline or after each interstitial when online. Without the grant, the tap goes through Dexter's
 * permission screen, which opens nothing on denial and opens MainActivity once a later answer
 * grants.
 */
package com.example.magicvideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.example.magicvideomaker.activity.MainActivity;
import com.example.magicvideomaker.activity.StartActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CreateVideoTest extends AppTest {
    /**
     * The answer arrays in tapCreateAndAnswer give one result per entry here, in this order.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static void grantStorage() {
        // Granting both on the application lets the tap skip the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void grantedOfflineOpensMainAtOnce() {
        grantStorage();
        goOffline();
        StartActivity start = startApp();
        start.findViewById(R.id.btn_create_video).performClick();
        assertOpened(start, MainActivity.class, true);
    }

    @Test
    public void grantedOnlineOpensMainThroughEachInterstitial() {
        grantStorage();
        assertOpensThroughEachInterstitial(R.id.btn_create_video, MainActivity.class, true);
    }

    /** Taps create, answers the system dialog that Dexter opens with result, and idles. */
    private static void tapCreateAndAnswer(StartActivity start, int result) {
        start.findViewById(R.id.btn_create_video).performClick();
        Intent request = shadowOf(start).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());

        // Building DexterActivity and idling lets it issue the system request, which shows up as a
        // started REQUEST_PERMISSIONS intent.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(dexter).getNextStartedActivity().getAction());
        dexter.onRequestPermissionsResult(42, STORAGE, new int[]{result, result});
        // Idling delivers Dexter's result to the app's listener on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedOpensNothingAndNextTapAsksAgain() {
        // Offline, so a grant opens MainActivity directly, with no interstitial to idle through.
        goOffline();
        StartActivity start = startApp();
        tapCreateAndAnswer(start, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(start).getNextStartedActivity());

        // Before asking again, marks each permission as one whose rationale should show, as
        // Android reports after a denial.
        for (String permission : STORAGE) {
            shadowOf(start.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        tapCreateAndAnswer(start, PackageManager.PERMISSION_GRANTED);
        assertOpened(start, MainActivity.class, true);
    }
}
