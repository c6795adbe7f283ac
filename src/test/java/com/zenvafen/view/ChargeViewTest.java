/*
 * Renders ChargeView into a 200×100 bitmap with native graphics and checks pixel colours: the fill
 * colour left of the charge edge, the body colour right of it, and frames that keep changing as
 * the wave moves. The Choreographer is paused, so animation moves on only when advance steps the
 * main looper in 16 ms slices.
 */
package com.zenvafen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.flashlight.red.brightest.ledlight.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargeViewTest {

    /**
     * The bitmap matches the 200×100 layout, so pixel coordinates map one to one onto the view.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Runs animation frames every 16 ms (choreographer paused, so the clock does not jump). */
    private static void advance(int ms) {
        // Steps in whole 16 ms slices, so advance(1700) runs 107 slices (1712 ms) and advance(400)
        // runs 25 slices (400 ms).
        for (int t = 0; t < ms; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void fillReachesTheChargeFractionAndTheWaveKeepsMoving() {
        Context ctx = RuntimeEnvironment.getApplication();
        int fill = ctx.getColor(R.color.colorPrimary);
        int body = ctx.getColor(R.color.colorAccent);
        // Paused before the view is created, so no frame runs except through advance.
        ShadowChoreographer.setPaused(true);
        ChargeView view = new ChargeView(ctx);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);

        // Inner width 170 from x = 5: at 0.5 the wave edge is near x = 90.
        view.setChargePercent(0.5);
        Bitmap half = draw(view);
        // x = 40 lies well inside the filled part and x = 150 well past the edge near x = 90.
        assertEquals(fill, half.getPixel(40, 50));
        assertEquals(body, half.getPixel(150, 50));

        // The wave runs on past its 1.5 s pass: two later frames differ.
        advance(1700);
        Bitmap later = draw(view);
        advance(400);
        assertFalse(later.sameAs(draw(view)));

        view.setChargePercent(1);
        // At full charge, x = 150 is filled as well.
        assertEquals(fill, draw(view).getPixel(150, 50));
    }
}
