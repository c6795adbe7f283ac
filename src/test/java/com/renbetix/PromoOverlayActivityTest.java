/*
 * Exercises PromoOverlayActivity from launch to close. The launch helper wraps a JSON content
 * object in a PopupPayload, starts the overlay through PromoOverlayActivity.launch and returns the
 * recorded intent, which is then used to build activities. Lifecycle events are checked as
 * broadcasts whose actions come from getCloseAction, getShowAction and getDismissAction, found by
 * scanning every broadcast sent so far.
 */
package com.renbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import net.lanretia.JsonUtil;
import net.lanretia.PopupPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PromoOverlayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds {"content": content}, so content must be a JSON value; the bytes are parsed with
     * JsonUtil, and "test" is passed as the third argument to launch.
     */
    private Intent launch(String content) {
        byte[] json = ("{\"content\":" + content + "}").getBytes(StandardCharsets.UTF_8);
        PromoOverlayActivity.launch(app, JsonUtil.fromBytes(json, PopupPayload.class), "test");
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Broadcasts are not removed when read, so one sent at any earlier point in the test also
     * makes this return true.
     */
    private boolean broadcast(String action) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void overlayShowsImageThenOpensLinkOrDismisses() throws Exception {
        // The image URL points at a drawable packaged with the app, so it loads without a network.
        String url = "android.resource://" + app.getPackageName() + "/" + R.drawable.n3;
        Intent intent = launch("{\"image\":{\"url\":\"" + url + "\",\"width\":100,\"height\":50},\"link\":\"https://example.com/a\"}");
        // The payload read back from the intent still carries the image URL.
        assertEquals(url, PromoOverlayActivity.parsePayload(intent).getContent().getImage().getUrl());

        PromoOverlayActivity activity = Robolectric.buildActivity(PromoOverlayActivity.class, intent).setup().get();
        assertTrue(broadcast(PromoOverlayActivity.getCloseAction(app)));
        View image = activity.findViewById(android.R.id.primary);
        // The height is 50 dp turned into pixels with rounding: at density 1.0 it is (int)(50 +
        // 0.5) = 50, and at 2.0 it is 100.
        assertEquals((int) (50 * app.getResources().getDisplayMetrics().density + 0.5f), image.getLayoutParams().height);
        // The label is the second child of the image's parent.
        TextView label = (TextView) ((ViewGroup) image.getParent()).getChildAt(1);
        // The label appears only after the image has loaded off the main thread, so each round
        // sleeps real time and then runs the main looper, for up to 100 rounds.
        for (int i = 0; i < 100 && label.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("AD", label.getText().toString());
        assertTrue(broadcast(PromoOverlayActivity.getShowAction(app)));

        // Tapping the image opens the link as the intent's data URI and finishes the overlay.
        image.performClick();
        assertEquals("https://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // Tapping the container around the image, not the image, also finishes the overlay.
        PromoOverlayActivity other = Robolectric.buildActivity(PromoOverlayActivity.class, intent).setup().get();
        ((View) other.findViewById(android.R.id.primary).getParent()).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void payloadWithoutImageFinishesAndBroadcastsDismiss() {
        // Content without an image finishes during create, and the dismiss broadcast is checked
        // once the activity is destroyed.
        ActivityController<PromoOverlayActivity> controller =
                Robolectric.buildActivity(PromoOverlayActivity.class, launch("{\"link\":\"https://example.com/a\"}")).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertTrue(broadcast(PromoOverlayActivity.getDismissAction(app)));
    }
}
