package com.renbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import java.nio.charset.StandardCharsets;
import java.util.List;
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

    private Intent launch(String content) {
        String json = "{\"content\":" + content + "}";
        PromoOverlayActivity.launch(app, JsonUtil.fromBytes(json.getBytes(StandardCharsets.UTF_8), PopupPayload.class), "test");
        return shadowOf(app).getNextStartedActivity();
    }

    private boolean broadcast(String action) {
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        for (Intent intent : intents) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void overlayShowsImageThenOpensLinkOrDismisses() throws Exception {
        String url = "android.resource://" + app.getPackageName() + "/" + R.drawable.n3;
        Intent intent = launch("{\"image\":{\"url\":\"" + url + "\",\"width\":100,\"height\":50},\"link\":\"https://example.com/a\"}");
        assertEquals(url, PromoOverlayActivity.parsePayload(intent).getContent().getImage().getUrl());
        assertEquals("test", PromoOverlayActivity.getSourceExtra(intent));

        com.squareup.picasso.Picasso.with(app).setLoggingEnabled(true);
        PromoOverlayActivity activity = Robolectric.buildActivity(PromoOverlayActivity.class, intent).setup().get();
        assertTrue(broadcast(PromoOverlayActivity.getCloseAction(app)));
        View image = activity.findViewById(android.R.id.primary);
        float density = app.getResources().getDisplayMetrics().density;
        assertEquals((int) (100 * density + 0.5f), image.getLayoutParams().width);
        assertEquals((int) (50 * density + 0.5f), image.getLayoutParams().height);
        View label = ((android.view.ViewGroup) image.getParent()).getChildAt(1);
        for (int i = 0; i < 100 && label.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        System.out.println("DEBUG finishing=" + activity.isFinishing()); Thread.getAllStackTraces().forEach((t, st) -> { if (t.getName().startsWith("Picasso")) { System.out.println("THREAD " + t.getName()); for (StackTraceElement e : st) System.out.println("   " + e); } }); org.robolectric.shadows.ShadowLog.getLogs().forEach(l -> System.out.println("LOG " + l.tag + " " + l.msg + " " + l.throwable));
        assertEquals("AD", ((TextView) label).getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(broadcast(PromoOverlayActivity.getShowAction(app)));

        image.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/a", opened.getDataString());
        assertTrue(activity.isFinishing());

        PromoOverlayActivity other = Robolectric.buildActivity(PromoOverlayActivity.class, intent).setup().get();
        ((View) other.findViewById(android.R.id.primary).getParent()).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void payloadWithoutImageFinishesAndBroadcastsDismiss() {
        ActivityController<PromoOverlayActivity> controller =
                Robolectric.buildActivity(PromoOverlayActivity.class, launch("{\"link\":\"https://example.com/a\"}")).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertTrue(broadcast(PromoOverlayActivity.getDismissAction(app)));
    }
}
