/*
 * Drives the app's launch flow under Robolectric by building StartActivity, OpenNowActivity and
 * TermsActivity and reading back, through shadows, the activities and services they start and
 * whether they finish. Started intents sit in queues on the shadows, so each nextStarted or
 * nextService call removes one entry, and the tests read them in the order the code starts them.
 * Option and guide state is read and changed through the OptionStore and SettingsStore singletons.
 * The first test changes that state between its three StartActivity builds to switch the route.
 */
package com.melrinor.flashlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.CallService;
import com.melrinor.flashlight.service.ShakeService;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import net.lanretia.OptionStore;
import net.lanretia.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final OptionStore options = OptionStore.getInstance();

    /**
     * Removes the next activity start recorded for this activity and returns its target class
     * name, or null when none is queued; the null case is what lets tests assert that nothing was
     * started yet.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Removes the next service start recorded on the application; unlike nextStarted it expects
     * one to be queued, and calling it on an empty queue throws a NullPointerException from
     * getComponent.
     */
    private String nextService() {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    @Test
    public void startOpensOpenNowOnFirstRunThenMainAfterDelay() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On the first run exactly one service, CallService, is started, and the queue is empty
        // right after it.
        assertEquals(CallService.class.getName(), nextService());
        assertNull(shadowOf(app).getNextStartedService());
        // Before the guide flag is set, start goes straight to OpenNowActivity and finishes
        // itself.
        assertEquals(OpenNowActivity.class.getName(), nextStarted(first));
        assertTrue(first.isFinishing());

        SettingsStore.getInstance().setGuideShown();
        options.setShakeEnabled(true);
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Throws away the first queued service so that the next read sees ShakeService, which is
        // started only now that shake is enabled.
        nextService();
        assertEquals(ShakeService.class.getName(), nextService());
        // MainActivity is not started at once; it waits on a main-looper delay, which the 2 s of
        // idle time below is long enough to run.
        assertNull(nextStarted(later));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(later));
        assertTrue(later.isFinishing());

        // Pressing back and then destroying the activity before the delay runs must cancel the
        // pending start, so idling 2 s afterwards still yields no MainActivity.
        ActivityController<StartActivity> back = Robolectric.buildActivity(StartActivity.class).setup();
        back.get().onBackPressed();
        back.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(nextStarted(back.get()));
    }

    @Test
    public void openNowEnabledStartTurnsOnAllOptions() {
        OpenNowActivity on = Robolectric.buildActivity(OpenNowActivity.class).setup().get();
        // With the screen in its default state, start turns on all six options, marks the guide
        // shown, starts ShakeService and opens MainActivity.
        on.findViewById(R.id.open_now_start).performClick();
        assertTrue(options.isAppFlashEnabled() && options.isLockScreenEnabled() && options.isShakeEnabled()
                && options.isAutoStart() && options.isSoundEnabled() && options.isKeepScreenOn());
        assertTrue(SettingsStore.getInstance().isGuideShown());
        assertEquals(ShakeService.class.getName(), nextService());
        assertEquals(MainActivity.class.getName(), nextStarted(on));
        assertTrue(on.isFinishing());
    }

    @Test
    public void openNowTogglesOpensTermsAndDisabledStartOnlyMarksPassed() {
        OpenNowActivity off = Robolectric.buildActivity(OpenNowActivity.class).setup().get();
        ImageView image = off.findViewById(R.id.open_now_image);
        // One tap switches the image to drawable n2, the toggled-off state that the start click
        // below acts on.
        image.performClick();
        assertEquals(R.drawable.n2, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The terms link opens TermsActivity without finishing, so this screen is still there when
        // the user comes back.
        off.findViewById(R.id.open_now_terms).performClick();
        assertEquals(TermsActivity.class.getName(), nextStarted(off));
        assertFalse(off.isFinishing());
        // With the toggle off, start leaves app flash and keep-screen-on disabled but still marks
        // the guide shown and opens MainActivity.
        off.findViewById(R.id.open_now_start).performClick();
        assertFalse(options.isAppFlashEnabled() || options.isKeepScreenOn());
        assertTrue(SettingsStore.getInstance().isGuideShown());
        assertEquals(MainActivity.class.getName(), nextStarted(off));
        // A further tap after start switches the image to drawable n3.
        image.performClick();
        assertEquals(R.drawable.n3, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void termsShowsPageOnFinishAndErrorOnFailure() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView web = terms.findViewById(R.id.terms_web_view);
        // The page loads from the bundled asset terms.html, and the next line checks that the
        // asset has content.
        assertEquals("file:///android_asset/terms.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(terms.getAssets().open("terms.html").read() > 0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A finished load hides the loading view and shows the web view.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.terms_loading).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        // The request is a dynamic proxy whose methods all return false, and the error argument is
        // null.
        client.onReceivedError(web, (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false), null);
        // After an error, a later onPageFinished shows the error view and keeps the web view
        // hidden, so the error state outlasts the finished load.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, terms.findViewById(R.id.terms_error).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }
}
