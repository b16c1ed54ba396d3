package com.drarevo.vedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.function.Supplier;

/** The start: SplashActivity asks the config server at app_url (here a local server) where to go. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;

    @Before
    public void setUp() {
        Me.clearInstance();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    private void serve(String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8088), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    static <T> T await(Supplier<T> supplier) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T value = supplier.get();
            if (value != null) return value;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static void register(String name) {
        Me me = new Me();
        me.setName(name);
        me.setDate(new Date());
        DataManager.shuffle(RuntimeEnvironment.getApplication());
        DataManager.editMe(RuntimeEnvironment.getApplication(), me);
    }

    private String nextActivity(ActivityController<SplashActivity> splash) throws InterruptedException {
        Intent next = await(() -> shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void aPageFromTheConfigServerIsShownAndItsErrorLeadsOn() throws Exception {
        serve("http://localhost:8088/page");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        WebView web = splash.get().findViewById(R.id.splash);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals("http://localhost:8088/page", await(() -> shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost:8088/page");
        assertEquals(View.VISIBLE, web.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        assertEquals(EditActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void anyOtherAnswerOpensRegistrationOrTheMainScreen() throws Exception {
        serve("no page");
        assertEquals(EditActivity.class.getName(), nextActivity(Robolectric.buildActivity(SplashActivity.class).setup()));
        register("Ann");
        assertEquals(MainActivity.class.getName(), nextActivity(Robolectric.buildActivity(SplashActivity.class).setup()));
    }

    @Test
    public void withoutTheServerANewUserRegisters() throws Exception {
        assertEquals(EditActivity.class.getName(), nextActivity(Robolectric.buildActivity(SplashActivity.class).setup()));
    }

    @Test
    public void loadingShowsProgress() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
    }
}
