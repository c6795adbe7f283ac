/*
 * Checks three small net.lanretia pieces: BallIndicator's animators and drawing,
 * NamedValueStruct's JSON and Thrift binary serialisation, and ParamsBuilder's defaults and
 * trimming. Native graphics mode lets the indicator draw into a real bitmap whose pixels are read
 * back.
 */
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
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

    @Test
    public void ballIndicatorPulsesThreeCentredDots() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        // Paused so that animation frames advance only through the 16 ms looper steps below.
        ShadowChoreographer.setPaused(true);
        BallIndicator indicator = new BallIndicator();
        indicator.setView(view);
        List<Animator> animators = indicator.createAnimators();
        assertEquals(3, animators.size());
        // The third dot's animator starts 360 ms late.
        assertEquals(360, animators.get(2).getStartDelay());
        // Frames every 16 ms up to 1.3 s: all three pulse on past a first 750 ms pass.
        for (int t = 0; t < 1300; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // Still running after 1.3 s, well past the first 750 ms pass, so the animators repeat.
        for (Animator animator : animators) {
            assertTrue(animator.isRunning());
        }

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // Draws the dots with the given paint at the current animated state.
        indicator.onDraw(new Canvas(bitmap), paint);
        // Dot centres: x = 13, 50, 87 on y = 50; nothing above them.
        for (int x : new int[]{13, 50, 87}) {
            assertEquals(Color.RED, bitmap.getPixel(x, 50));
        }
        // 0 is fully transparent, so nothing is drawn at y = 20.
        assertEquals(0, bitmap.getPixel(50, 20));
    }

    @Test
    public void namedValueStructJsonRoundTrip() throws Exception {
        JSONObject json = new JSONObject();
        // Writing and then reading gives an equal object, with equality covering both name and
        // value.
        new NamedValueStruct("torch", 7).write(json);
        NamedValueStruct read = new NamedValueStruct();
        read.read(json);
        assertEquals(new NamedValueStruct("torch", 7), read);

        // Reading an empty JSON object keeps the current field values instead of resetting them.
        read.read(new JSONObject());
        assertEquals(new NamedValueStruct("torch", 7), read);

        // put always throws, and write must pass the JSONException on as the cause of a Thrift
        // TException.
        JSONObject broken = new JSONObject() {
            @Override
            public JSONObject put(String name, Object value) throws JSONException {
                throw new JSONException("full");
            }
        };
        try {
            read.write(broken);
            fail();
        } catch (org.apache.thrift.TException e) {
            assertTrue(e.getCause() instanceof JSONException);
        }
    }

    @Test
    public void namedValueStructProtocolRoundTripSkipsUnknownAndMistypedFields() throws Exception {
        // Both messages go into one 64-byte buffer, and each read consumes the next message in
        // order.
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        TProtocol proto = new TBinaryProtocol(buffer);
        new NamedValueStruct("torch", 7).write(proto);
        NamedValueStruct read = new NamedValueStruct();
        read.read(proto);
        assertEquals(new NamedValueStruct("torch", 7), read);

        // Unknown field 3 (a struct holding an int), field 2 as a string, then field 1.
        proto.writeStructBegin(new TStruct(""));
        proto.writeFieldBegin(new TField("", TType.STRUCT, (short) 3));
        proto.writeStructBegin(new TStruct(""));
        proto.writeFieldBegin(new TField("", TType.I32, (short) 1));
        proto.writeI32(5);
        // This stop closes the nested struct, and the outer struct carries on.
        proto.writeFieldStop();
        proto.writeFieldBegin(new TField("", TType.STRING, (short) 2));
        proto.writeString("seven");
        proto.writeFieldBegin(new TField("", TType.STRING, (short) 1));
        proto.writeString("lamp");
        proto.writeFieldStop();
        read = new NamedValueStruct();
        // The reader skips field 3 and the mistyped field 2, leaving value at 0, takes the name
        // from field 1, and consumes the closing stop, so the buffer has nothing left to read.
        read.read(proto);
        assertEquals("lamp", read.getName());
        assertEquals(0, read.getValue());
        assertEquals(0, buffer.read(new byte[1], 0, 1));
    }

    @Test
    public void paramsBuilderDefaultsAndNormalizes() {
        // By default the params are enabled and not visible, and primary is null.
        Params params = new ParamsBuilder().build();
        assertTrue(params.enabled && !params.visible);
        assertNull(params.primary);

        // primary and secondary are trimmed, while content keeps its spaces.
        params = new ParamsBuilder().setPrimary(" On ").setSecondary("Off\n").setContent(" c ").build();
        assertEquals("On", params.primary);
        assertEquals("Off", params.secondary);
        assertEquals(" c ", params.content);
    }
}
