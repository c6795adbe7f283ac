/*
 * Drives the feedback screen under Robolectric: each test builds a fresh activity, fills the two
 * text fields, clicks nf and reads back the snackbar or toast it shows. Validation is checked with
 * no server, while the submit test starts a local JDK HttpServer, points the feedback.url system
 * property at it and inspects the posted JSON. The main looper is idled after each click so posted
 * UI work runs before assertions, and replies from background work are awaited by repeated short
 * sleeps and idles. Other tests cover the input counter and what the screen does to brightness on
 * start.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Runs the activity through create, start and resume, so its views are laid out and accept
     * clicks.
     */
    static FeedBackActivity open() {
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    /**
     * Puts the feedback in nb and the email in nd, clicks nf, then idles the main looper so work
     * posted by the click has run before the snackbar text is read; returns null when no snackbar
     * is shown.
     */
    static String submit(FeedBackActivity a, String feedback, String email) {
        ((EditText) a.findViewById(R.id.nb)).setText(feedback);
        ((EditText) a.findViewById(R.id.nd)).setText(email);
        a.findViewById(R.id.nf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return snackbarText(a);
    }

    static String snackbarText(FeedBackActivity a) {
        // Uses the support design library's snackbar text id; null here means no snackbar has been
        // added to the activity.
        TextView text = a.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Gives background work a short slot to post its result, then runs what it posted; callers
     * bound this at 200 rounds, about four seconds of sleeping.
     */
    static void waitMainLooper() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void validationShowsFirstFailureOnly() {
        FeedBackActivity a = open();
        // Both fields are empty yet only f5 is reported, so the feedback check runs first; the
        // next two cases give f7 for an empty email and f6 for a malformed one.
        assertEquals(a.getString(R.string.f5), submit(a, "", ""));
        assertEquals(a.getString(R.string.f7), submit(open(), "works", ""));
        assertEquals(a.getString(R.string.f6), submit(a = open(), "works", "not an email"));
        assertFalse(a.isFinishing());
        // With no active network the next attempt reports hs even though both fields are empty, so
        // the connectivity check comes before the field checks.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(a.getString(R.string.hs), submit(open(), "", ""));
    }

    @Test
    public void submitPostsJsonAndReportsTheAnswer() throws Exception {
        // Carries request bodies from the server's handler thread to the test thread.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        // A one-element array lets the handler lambda read a status the test changes later, from
        // 200 to 500.
        int[] answer = {200};
        // Port 0 lets the system pick a free port, which is read back when building feedback.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apps/feedback", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the headers with no response body.
            ex.sendResponseHeaders(answer[0], -1);
            ex.close();
        });
        server.start();
        // Set before the activity is built and cleared in finally, so later tests do not see it.
        System.setProperty("feedback.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/feedback");
        try {
            FeedBackActivity a = open();
            submit(a, " Bright enough ", "jo.smith@mail.example.co.uk");
            // Waits up to ten seconds for the handler to record a body.
            JSONObject sent = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            // The surrounding spaces in the feedback are gone, and subject is sent as an empty
            // string.
            assertEquals("Bright enough", sent.getString("content"));
            assertEquals("jo.smith@mail.example.co.uk", sent.getString("contact"));
            assertEquals("", sent.getString("subject"));
            // A 200 reply closes the screen; poll until it finishes or 200 rounds pass.
            for (int i = 0; i < 200 && !a.isFinishing(); i++) {
                waitMainLooper();
            }
            assertTrue(a.isFinishing());
            // The toast uses a custom view, so its text is read from nk inside that view.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.nk);
            assertEquals(a.getString(R.string.notify_feedback_thanks), toast.getText().toString());

            // With a 500 reply the failure is shown as a snackbar and the screen stays open.
            answer[0] = 500;
            FeedBackActivity b = open();
            submit(b, "Again", "me@example.com");
            String shown = null;
            for (int i = 0; i < 200 && shown == null; i++) {
                waitMainLooper();
                shown = snackbarText(b);
            }
            assertEquals(b.getString(R.string.notify_feedback_failed), shown);
            assertFalse(b.isFinishing());
        } finally {
            System.clearProperty("feedback.url");
            server.stop(0);
        }
    }

    @Test
    public void counterFollowsInputAndCutsAt400() {
        FeedBackActivity a = open();
        EditText input = a.findViewById(R.id.nb);
        TextView status = a.findViewById(R.id.nc);
        input.setText("x".repeat(380));
        // 380 characters leave 20, so the limit is 400; 410 typed characters are cut to 400 and
        // the counter shows 0.
        assertEquals("20 " + a.getString(R.string.remaining_chars), status.getText().toString());
        input.setText("x".repeat(410));
        assertEquals(400, input.getText().length());
        assertEquals("0 " + a.getString(R.string.remaining_chars), status.getText().toString());
    }

    @Test
    public void lowBrightnessIsRaisedAndHeaderCloses() throws Exception {
        // Brightness 20 is written before the activity starts; the test expects 130 both in system
        // settings and as the window fraction, 130 / 255 ≈ 0.51.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 20);
        FeedBackActivity a = open();
        assertEquals(130, Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(130 / 255.0f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        // Clicking n9 finishes the activity.
        a.findViewById(R.id.n9).performClick();
        assertTrue(a.isFinishing());
    }
}
