/*
 * Robolectric tests of the splash routing. A local HttpServer on port 8088 answers /config with a
 * chosen body; SplashActivity then either shows that page in its WebView or moves on to
 * EditActivity or MainActivity depending on whether a profile is stored. await polls for results
 * that arrive from other threads, and next reads the started activity and checks the splash is
 * finishing.
 */
package com.drarevo.vedroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.ui.EditActivity;
import com.drarevo.vedroid.ui.LoadingActivity;
import com.drarevo.vedroid.ui.MainActivity;
import com.drarevo.vedroid.ui.SplashActivity;
import com.drarevo.vedroid.util.DataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;

    @Before
    public void setUp() {
        Me.clearInstance();
    }

    @After
    public void tearDown() {
        // Stops at once so port 8088 is free for the next test.
        if (server != null) server.stop(0);
    }

    private void serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8088), 0);
        server.createContext("/config", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
    }

    private static <T> T await(Supplier<T> supplier) throws InterruptedException {
        T value;
        // Polls up to 100 times at 100 ms, about ten seconds, and returns null if nothing appears.
        for (int i = 0; (value = supplier.get()) == null && i < 100; i++) Thread.sleep(100);
        return value;
    }

    /**
     * Shared with the other test classes: shuffles and stores the list, then stores a profile with
     * today's date.
     */
    static void register(String name) {
        Me me = new Me();
        me.setName(name);
        me.setDate(new Date());
        DataManager.shuffle(RuntimeEnvironment.getApplication());
        DataManager.editMe(RuntimeEnvironment.getApplication(), me);
    }

    private static String next(Activity splash) throws InterruptedException {
        String next = await(() -> shadowOf(splash).getNextStartedActivity()).getComponent().getClassName();
        assertTrue(splash.isFinishing());
        return next;
    }

    private static WebResourceRequest frame(boolean main) {
        // Every method of this proxy returns the given flag, so only its boolean main-frame query
        // is meaningful.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> main);
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void aPageFromTheConfigServerIsShownAndItsErrorLeadsOn() throws Exception {
        serve("http://localhost:8088/page");
        SplashActivity splash = start();
        WebView web = splash.findViewById(R.id.splash);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals("http://localhost:8088/page", await(() -> shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost:8088/page");
        assertEquals(View.VISIBLE, web.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, frame(false), null);
        assertFalse(splash.isFinishing());
        shadowOf(web).getWebViewClient().onReceivedError(web, frame(true), null);
        assertEquals(EditActivity.class.getName(), next(splash));
    }

    @Test
    public void anyOtherAnswerOpensRegistrationOrTheMainScreen() throws Exception {
        // A body that is not a page leads to registration without a profile and to the main screen
        // once "Ann" is registered.
        serve("no page");
        assertEquals(EditActivity.class.getName(), next(start()));
        register("Ann");
        assertEquals(MainActivity.class.getName(), next(start()));
    }

    @Test
    public void withoutTheServerANewUserRegisters() throws Exception {
        // With no server on 8088 the splash still moves on, here to registration.
        assertEquals(EditActivity.class.getName(), next(start()));
    }

    @Test
    public void loadingShowsProgress() {
        // The content's first child must be a ProgressBar.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
    }
}
