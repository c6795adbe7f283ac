package net.lanretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentsTest {

    /** A protocol kept as a list of values: field descriptors, strings and ints. */
    static class ListProtocol extends hgz {
        final List<Object> values = new ArrayList<>();
        int next;

        @Override public void u() {}
        @Override public hgr l() { return (hgr) values.get(next++); }
        @Override public void z() {}
        @Override public void c() {}
        @Override public String h() { return (String) values.get(next++); }
        @Override public int e() { return (Integer) values.get(next++); }
        @Override public void b(hhd struct) {}
        @Override public void b(hgr field) { values.add(field); }
        @Override public void n() {}
        @Override public void i() { values.add(field(0, 0)); }
        @Override public void b() {}
        @Override public void b(String value) { values.add(value); }
        @Override public void b(int value) { values.add(value); }
    }

    static hgr field(int type, int id) {
        return new hgr("", (byte) type, (short) id, FieldMetadata.defaults());
    }

    @Test
    public void ballIndicatorPulsesThreeCentredDots() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        ShadowChoreographer.setPaused(true);
        BallIndicator indicator = new BallIndicator();
        indicator.setView(view);
        List<Animator> animators = indicator.createAnimators();
        assertEquals(3, animators.size());
        assertEquals(360, animators.get(2).getStartDelay());
        // Frames every 16 ms up to 1.3 s: all three pulse on past a first 750 ms pass.
        for (int t = 0; t < 1300; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        for (Animator animator : animators) {
            assertTrue(animator.isRunning());
        }

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        indicator.onDraw(new Canvas(bitmap), paint);
        // Dot centres: x = 13, 50, 87 on y = 50; nothing above them.
        for (int x : new int[]{13, 50, 87}) {
            assertEquals(Color.RED, bitmap.getPixel(x, 50));
        }
        assertEquals(0, bitmap.getPixel(50, 20));
    }

    @Test
    public void namedValueStructJsonRoundTrip() throws Exception {
        JSONObject json = new JSONObject();
        new NamedValueStruct("torch", 7).n(json);
        NamedValueStruct read = new NamedValueStruct();
        read.b(json);
        assertEquals(new NamedValueStruct("torch", 7), read);

        read.b(new JSONObject());
        assertEquals(new NamedValueStruct("torch", 7), read);

        JSONObject broken = new JSONObject() {
            @Override
            public JSONObject put(String name, Object value) throws JSONException {
                throw new JSONException("full");
            }
        };
        try {
            read.n(broken);
            fail();
        } catch (hgm e) {
            assertTrue(e.getCause() instanceof JSONException);
        }
    }

    @Test
    public void namedValueStructProtocolRoundTripSkipsUnknownAndMistypedFields() throws Exception {
        ListProtocol proto = new ListProtocol();
        new NamedValueStruct("torch", 7).n(proto);
        NamedValueStruct read = new NamedValueStruct();
        read.b(proto);
        assertEquals(new NamedValueStruct("torch", 7), read);

        // Unknown field 3 (a struct holding an int), field 2 as a string, then field 1.
        proto = new ListProtocol();
        proto.values.addAll(Arrays.asList(field(12, 3), field(8, 1), 5, field(0, 0),
                field(11, 2), "seven", field(11, 1), "lamp", field(0, 0)));
        read = new NamedValueStruct();
        read.b(proto);
        assertEquals("lamp", read.getName());
        assertEquals(0, read.getValue());
        assertEquals(proto.values.size(), proto.next);
    }

    @Test
    public void paramsBuilderDefaultsAndNormalizes() {
        Params params = new ParamsBuilder().build();
        assertTrue(params.enabled && !params.visible);
        assertNull(params.primary);

        params = new ParamsBuilder().setPrimary(" On ").setSecondary("Off\n").setContent(" c ").build();
        assertEquals("On", params.primary);
        assertEquals("Off", params.secondary);
        assertEquals(" c ", params.content);
    }
}
