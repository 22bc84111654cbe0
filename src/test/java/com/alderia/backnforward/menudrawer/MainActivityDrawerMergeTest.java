/*
 * Checks the merge screen. DisplayActivity2 shows the static MainActivityDrawerMerge.mImage, and
 * Back starts MainActivityDrawerCameraBack and finishes. After recreation, the restored fragment
 * is kept once on the back stack, and destroying the screen nulls its static fields.
 */
package com.alderia.backnforward.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alderia.backnforward.R;
import com.alderia.backnforward.original.DisplayActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerMergeTest {

    @After
    public void clearImage() {
        // The image is static and would otherwise carry over into other tests.
        MainActivityDrawerMerge.mImage = null;
    }

    @Test
    public void displayFragmentShowsTheMergeImage() {
        MainActivityDrawerMerge.mImage = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MainActivityDrawerMerge merge = Robolectric.buildActivity(MainActivityDrawerMerge.class).setup().get();

        android.app.Fragment content = merge.getFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(DisplayActivity2.class, content.getClass());
        ImageView image = (ImageView) content.getView();
        assertSame(MainActivityDrawerMerge.mImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void backOpensCameraBackScreen() {
        MainActivityDrawerMerge merge = Robolectric.buildActivity(MainActivityDrawerMerge.class).setup().get();
        merge.onBackPressed();

        assertEquals(MainActivityDrawerCameraBack.class.getName(),
                shadowOf(merge).getNextStartedActivity().getComponent().getClassName());
        assertTrue(merge.isFinishing());
    }

    @Test
    public void recreationKeepsTheRestoredFragmentAndDestroyReleasesTheScreen() {
        ActivityController<MainActivityDrawerMerge> controller =
                Robolectric.buildActivity(MainActivityDrawerMerge.class).setup().recreate();
        // One entry, not two: recreation must not add the fragment again.
        assertEquals(1, controller.get().getFragmentManager().getBackStackEntryCount());
        // The static field must point at the restored fragment instance now in the container.
        assertSame(MainActivityDrawerMerge.fragment_menu,
                controller.get().getFragmentManager().findFragmentById(R.id.frame_container));

        // The full teardown runs on the recreated activity, after which all four static fields
        // must be null.
        controller.pause().stop().destroy();
        assertNull(MainActivityDrawerMerge.activity_main_activity);
        assertNull(MainActivityDrawerMerge.drawerLayout);
        assertNull(MainActivityDrawerMerge.toolbar);
        assertNull(MainActivityDrawerMerge.fragment_menu);
    }
}
