/*
 * Builds Faqs and PrivacyPolicy under the default locale and under Arabic. For each screen it
 * checks that the PDF view is hidden, that the WebView last loaded the asset for that language,
 * and that this asset exists and starts with '<'.
 */
package com.alderia.backnforward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Locale;

/** Faqs and PrivacyPolicy: the page for the device's language, with the PDF view hidden. */
@RunWith(RobolectricTestRunner.class)
public class TermsPagesTest {

    private static final String ASSETS = "file:///android_asset/";
    /**
     * Captured when the test instance is built; the default locale is JVM-wide and would otherwise
     * leak into later tests.
     */
    private final Locale original = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(original);
    }

    @Test
    public void englishPagesOnDefaultLocale() throws Exception {
        assertPage(Faqs.class, "faqs.html");
        assertPage(PrivacyPolicy.class, "privacy_policy.html");
    }

    @Test
    public void arabicPagesOnArabicLocale() throws Exception {
        // Set before the activities are built, so they pick their pages under Arabic.
        Locale.setDefault(new Locale("ar"));
        assertPage(Faqs.class, "faqs_arabic.html");
        assertPage(PrivacyPolicy.class, "privacy_policy_arabic.html");
    }

    private static void assertPage(Class<? extends Activity> screen, String asset) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
        WebView webView = activity.findViewById(R.id.webview_terms);
        // Only the last URL loaded is compared, so an earlier load of another page would go
        // unnoticed.
        assertEquals(ASSETS + asset, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open(asset)) {
            // The asset is opened through the app's assets, so a missing file throws IOException;
            // its first byte must be '<', as markup begins.
            assertEquals('<', page.read());
        }
    }
}
