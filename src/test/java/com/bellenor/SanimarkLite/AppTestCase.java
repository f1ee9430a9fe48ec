/*
 * Base for the Robolectric tests. Before each test a fresh StubServer starts and SERVER_SETTING
 * points WebServiceUtil's base URLs at it; after the test the property is cleared and the server
 * stopped. Tests advance screens with idleUntil, which runs the main looper where Retrofit
 * callbacks arrive. They read screens with screenText and reach the home screen through signIn.
 */
package com.bellenor.SanimarkLite;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.SanimarkLite.activity.ConsumerLoginActivity;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Replaced for every test. Subclasses also call it directly over HTTP and inspect what it has
     * recorded.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.set(null, true); // a ButterKnife click left pending when an earlier test ended would ignore every later one
        server = StubServer.start(0);
        // Set only after the server is up, so its URL, port included, is known. Only Retrofit
        // clients built after this line are redirected.
        System.setProperty(WebServiceUtil.SERVER_SETTING, server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so nothing built later is still aimed
        // at a stopped server.
        System.clearProperty(WebServiceUtil.SERVER_SETTING);
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's replies land there), for ten seconds at most. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs every task already queued on the main looper, including replies posted
            // by WebServiceUtil's callback executor.
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
            // The condition is checked before the deadline, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) fail("timed out waiting for the screen");
            // The short sleep gives OkHttp's background threads time to complete a call before the
            // next pass.
            Thread.sleep(20);
        }
    }

    /** A user registered with the stand-in (as sign-up leaves one), then signed in on the login screen; returns Home. */
    protected HomeActivity signIn(String mobile, String password) throws Exception {
        // Registration goes straight to the server over HTTP, skipping the sign-up screens. The
        // mobile is written into the JSON unquoted, so it must consist of digits only.
        HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "/sanilite/registrationApp").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"firstName\":\"Asha\",\"lastName\":\"Verma\",\"mobileNo\":" + mobile + ",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        final ConsumerLoginActivity login = Robolectric.buildActivity(ConsumerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userId)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnSubmit).performClick();
        // peekNextStartedActivity waits without consuming the intent; the next line takes it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A userId above 0 shows the login reply was saved into the app preferences.
        assertEquals(true, AppUtil.getAppPreferences(RuntimeEnvironment.getApplication()).getInt("userId", 0) > 0);
        // Home is built from the very intent login started, so it receives any extras login
        // passed.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** The text of every shown text view on the screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // An INVISIBLE or GONE view hides its whole subtree, so nothing beneath it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button extend TextView, so typed input and button captions are collected
        // too.
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // Text is trimmed and blank text skipped, so a label holding only spaces adds no line.
            if (shown != null && shown.toString().trim().length() > 0) text.append(shown.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, so lines follow the layout tree.
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }
}
