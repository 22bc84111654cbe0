/*
 * Walks the whole app under Robolectric, starting from the launch intent: it grants the splash's
 * permission request, then opens each drawer screen in turn and presses Back on two of them.
 * follow waits for the activity a screen starts next, open builds that activity, and shot draws
 * its window into a PNG. All three advance the same main looper, so delayed starts and posted
 * layout work run before anything is captured.
 */
package com.alderia.backnforward;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.alderia.backnforward.menudrawer.MainActivityDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the app from the manifest's launcher activity, allows the permissions it asks for, follows
 * each screen it opens and writes a PNG of each into target/screens. Run it with
 * `mvn -q test -Dtest=AppStart`, with stubs/VersionServer.java running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    /**
     * A relative path, so it resolves against the directory the test runs in.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // FileOutputStream fails with FileNotFoundException if this directory does not exist.
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch, "1-splash");

        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Removes the dialog's intent from the queue; otherwise the next follow would return it
        // instead of the splash's next screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission is reported granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        Activity menu = follow(splash, "2-main-menu");
        System.out.println("Latest version from the version server: " + SplashOriginal.latest_version);

        ArrayList<View> navigation = new ArrayList<>();
        // Finds the toolbar's navigation button by its content description, which is the
        // drawer_open text while the drawer is closed.
        menu.findViewById(R.id.toolbar).findViewsWithText(navigation, menu.getString(R.string.drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        shot(menu, "3-main-menu-drawer");

        // The menu activity and its drawer stay usable after other screens open, so each later row
        // click starts from menu.
        ViewGroup drawer = ((MainActivityDrawer) menu).drawer;
        drawer.getChildAt(0).performClick();
        Activity crop = follow(menu, "4-crop");
        // Back is pressed on crop, so the screen it opens is read from crop, not from menu.
        crop.onBackPressed();
        follow(crop, "5-crop-back-main-menu");
        drawer.getChildAt(1).performClick();
        Activity merge = follow(menu, "6-merge");
        merge.onBackPressed();
        follow(merge, "7-merge-back-camera-back");
        drawer.getChildAt(2).performClick();
        follow(menu, "8-faq");
        drawer.getChildAt(3).performClick();
        follow(menu, "9-privacy-policy");
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    private Activity follow(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Polls at most 10 times, advancing the clock by one second each time, which catches
        // starts delayed by up to ten seconds; if nothing starts, next stays null and open throws
        // NullPointerException.
        for (int i = 0; next == null && i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(from).getNextStartedActivity();
        }
        return open(next, name);
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, String name) throws Exception {
        // The class comes from the intent's component name, because an intent can name any
        // activity in the app.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // window has a laid-out view tree.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Opened " + type.getSimpleName());
        shot(activity, name);
        return activity;
    }

    private void shot(Activity activity, String name) throws Exception {
        // Runs pending main-thread work, such as layout passes, so the view has its final size
        // before drawing.
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The qualifiers fix a 360 by 640 dp screen at mdpi, where one dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
