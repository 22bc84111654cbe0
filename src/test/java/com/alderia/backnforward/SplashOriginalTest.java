/*
 * Checks SplashOriginal's permission flow. With the four permissions already held, it opens the
 * main menu after one second. Without them, it requests all four with code 1 and waits; a granted
 * answer leads to the same one-second start, and a denied answer shows a message and finishes
 * without starting anything.
 */
package com.alderia.backnforward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alderia.backnforward.menudrawer.MainActivityDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashOriginalTest {

    /**
     * assertArrayEquals compares element by element, so this order must match the order the splash
     * requests them in.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void withPermissionsGrantedOpensMainMenuAfterOneSecond() {
        // Granted before the activity is created, so the splash finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashOriginal splash = Robolectric.buildActivity(SplashOriginal.class).create().get();

        // Nothing has started at 999 ms; the helper adds one more second, so the start must fall
        // between 999 and 1999 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertMainMenuOpensAfterOneSecond(splash);
    }

    @Test
    public void withoutPermissionsRequestsThemAndGoesOnWhenGranted() {
        SplashOriginal splash = requestPermissions();
        // new int[4] holds four zeros, which is PERMISSION_GRANTED for each permission.
        splash.onRequestPermissionsResult(1, PERMISSIONS, new int[PERMISSIONS.length]);
        assertMainMenuOpensAfterOneSecond(splash);
    }

    @Test
    public void deniedCameraClosesTheSplashWithAMessage() {
        SplashOriginal splash = requestPermissions();
        // Camera is first in PERMISSIONS, so it is among the permissions reported denied.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(1, PERMISSIONS, denied);
        // Two seconds of waiting show that no delayed start is still pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(splash.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    private static SplashOriginal requestPermissions() {
        SplashOriginal splash = Robolectric.buildActivity(SplashOriginal.class).create().get();

        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        // Removes the dialog's intent so the following check sees only what the splash itself
        // starts.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Two seconds with no answer must start nothing: the splash waits for the result before
        // going on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        return splash;
    }

    private static void assertMainMenuOpensAfterOneSecond(SplashOriginal splash) {
        // One second is counted from the point the grant or the creation left the clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityDrawer.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("splash", -1));
        assertEquals(0, next.getIntExtra("type_camera", -1));
        // The screen must be entered with the fade_in animation.
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }
}
