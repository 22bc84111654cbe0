/*
 * Checks the crop screen: its content fragment is a DisplayActivity showing the static
 * MainActivityDrawerCropper.mImage; the ad banner shows only with an active network; the content
 * is anchored left by default and right under Arabic; and Back starts the main menu with a fade
 * and finishes. Each test ends by restoring the locale and clearing the static image.
 */
package com.alderia.backnforward.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alderia.backnforward.R;
import com.alderia.backnforward.original.DisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerCropperTest {

    /**
     * Captured per test instance so restore can put the JVM-wide locale back.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(original);
        // The image is static and would otherwise carry over into other tests.
        MainActivityDrawerCropper.mImage = null;
    }

    @Test
    public void displayFragmentShowsTheCroppersImage() {
        MainActivityDrawerCropper.mImage = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MainActivityDrawerCropper crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();

        // The content sits in the framework's fragment manager, so it is looked up there and typed
        // as android.app.Fragment.
        android.app.Fragment content = crop.getFragmentManager().findFragmentById(R.id.frame_container);
        // Compares exact classes, so a subclass such as DisplayActivity2 would fail.
        assertEquals(DisplayActivity.class, content.getClass());
        ImageView image = (ImageView) content.getView();
        // assertSame requires the very bitmap that was set, not a copy.
        assertSame(MainActivityDrawerCropper.mImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void adBannerShowsOnlyWhenConnected() {
        MainActivityDrawerCropper crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();
        // With Robolectric's default network state, the banner is visible.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.lay_ads_banner).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info means not connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A new activity is built because the banner's visibility is decided when the screen is
        // set up.
        crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();
        assertEquals(View.GONE, crop.findViewById(R.id.lay_ads_banner).getVisibility());
    }

    @Test
    public void contentIsAnchoredRightUnderArabicLocale() {
        MainActivityDrawerCropper crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();
        assertEquals(Gravity.LEFT, gravityOfContent(crop));

        // Set before the second build, which then reads the Arabic locale.
        Locale.setDefault(new Locale("ar"));
        crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();
        assertEquals(Gravity.RIGHT, gravityOfContent(crop));
    }

    @Test
    public void backReturnsToMainMenuWithFade() {
        MainActivityDrawerCropper crop = Robolectric.buildActivity(MainActivityDrawerCropper.class).setup().get();
        crop.onBackPressed();

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(MainActivityDrawer.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(crop).getPendingTransitionEnterAnimationResourceId());
        assertTrue(crop.isFinishing());
    }

    private static int gravityOfContent(MainActivityDrawerCropper crop) {
        // The cast assumes lay_content_drawer sits in a FrameLayout; only the gravity of its
        // layout params is compared.
        return ((FrameLayout.LayoutParams) crop.findViewById(R.id.lay_content_drawer).getLayoutParams()).gravity;
    }
}
