/*
 * Checks that Splash3 starts the main menu exactly three seconds after creation, with the expected
 * extras, and finishes itself.
 */
package com.alderia.backnforward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alderia.backnforward.menudrawer.MainActivityDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Splash3Test {

    @Test
    public void opensMainMenuAfterThreeSeconds() {
        Splash3 splash = Robolectric.buildActivity(Splash3.class).create().get();

        // 2999 ms then 1 ms more brackets the delay: nothing has started at 2999 ms, and the start
        // comes at exactly 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityDrawer.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of reading as 0.
        assertEquals(1, next.getIntExtra("splash", -1));
        assertEquals(0, next.getIntExtra("type_camera", -1));
        assertTrue(splash.isFinishing());
    }
}
