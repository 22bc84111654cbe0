/*
 * Serves version answers from a local HttpServer on the port and path of the URL in a string
 * resource, then creates splash activities that fetch it. Each test sets the status and body with
 * answer, and awaitAnswer waits until the splash's static latest_version leaves the UNSET
 * sentinel. It covers a successful answer for both splashes, the 1.0 fallback for bad JSON, an
 * empty body or a 500 status, and no request at all without a network.
 */
package com.alderia.backnforward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/** Both splashes' getLatestVersion against a server on the port that adobe_csdk_auth_required names. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * A sentinel reset before each test, so "not answered yet" can be told apart from any real
     * result, including the 1.0 fallback.
     */
    private static final String UNSET = "unset";

    private HttpServer server;
    /**
     * Incremented on the server's thread and read on the test thread, hence atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Written by answer on the test thread and read by the handler on the server's thread, hence
     * volatile.
     */
    private volatile int status;
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        URI url = URI.create(RuntimeEnvironment.getApplication().getString(R.string.adobe_csdk_auth_required));
        // A backlog of 0 lets the system pick its default.
        server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            requests.incrementAndGet();
            // Read on each request, so calling answer between two requests changes the second
            // reply.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the body actually sends.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Static fields can keep a value from an earlier test; resetting them stops that value
        // from passing for this test's answer.
        Splash3.latest_version = UNSET;
        SplashOriginal.latest_version = UNSET;
    }

    @After
    public void stopServer() {
        // Stops at once, freeing the port for the next test's server.
        server.stop(0);
    }

    @Test
    public void answerLandsInEachSplashsLatestVersion() throws Exception {
        answer(200, "{\"android\": \"2.5.1\"}");
        Robolectric.buildActivity(Splash3.class).create();
        assertEquals("2.5.1", awaitAnswer(() -> Splash3.latest_version));

        answer(200, "{\"android\": \"3.1\"}");
        // The same four permissions SplashOriginal requests are granted first, so it is created
        // with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(SplashOriginal.class).create();
        assertEquals("3.1", awaitAnswer(() -> SplashOriginal.latest_version));
    }

    @Test
    public void invalidJsonEmptyBodyOrErrorStatusGiveDefault() throws Exception {
        answer(200, "not json");
        Splash3 splash = Robolectric.buildActivity(Splash3.class).create().get();
        assertEquals("1.0", awaitAnswer(() -> Splash3.latest_version));
        // A 200 status with an empty body, then a 500 status with valid JSON: both must give 1.0,
        // so the status is checked and not only the body.
        for (int status : new int[] {200, 500}) {
            answer(status, status == 200 ? "" : "{\"android\": \"2.4\"}");
            // Reset before fetching again on the same splash, or the earlier 1.0 would satisfy
            // awaitAnswer at once.
            Splash3.latest_version = UNSET;
            splash.getLatestVersion();
            assertEquals("1.0", awaitAnswer(() -> Splash3.latest_version));
        }
    }

    @Test
    public void noConnectionMakesNoRequest() throws Exception {
        answer(200, "{\"android\": \"2.4\"}");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash3.class).create();
        // Checked with no waiting: without a connection the fallback is already in place when
        // create returns.
        assertEquals("1.0", Splash3.latest_version);
        // Gives a stray background request time to reach the server before the count is read.
        Thread.sleep(200);
        assertEquals(0, requests.get());
    }

    private void answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    private static String awaitAnswer(Supplier<String> latestVersion) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; idling the main looper each round
        // delivers results posted back to the main thread. On timeout the value returned is still
        // "unset", so the caller's assertEquals fails.
        for (int i = 0; i < 500 && UNSET.equals(latestVersion.get()); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return latestVersion.get();
    }
}
