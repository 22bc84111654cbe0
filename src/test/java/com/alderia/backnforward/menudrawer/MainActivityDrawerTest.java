/*
 * Builds the main menu and checks that the drawer has one row per expected screen, and that
 * tapping row n starts the nth screen, in order.
 */
package com.alderia.backnforward.menudrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alderia.backnforward.Faqs;
import com.alderia.backnforward.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivityDrawer menu = Robolectric.buildActivity(MainActivityDrawer.class).setup().get();
        Class<?>[] screens = {MainActivityDrawerCropper.class, MainActivityDrawerMerge.class, Faqs.class,
                PrivacyPolicy.class};

        // A row count other than four fails here before any click.
        assertEquals(screens.length, menu.drawer.getChildCount());
        for (int position = 0; position < screens.length; position++) {
            menu.drawer.getChildAt(position).performClick();
            // getNextStartedActivity removes each intent it returns, so every round sees only its
            // own click's start.
            assertEquals(screens[position].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
