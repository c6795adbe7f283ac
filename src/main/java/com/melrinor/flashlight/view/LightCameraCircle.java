/*
 * Custom view that draws one filled circle centred in its bounds, with an optional stroked ring
 * drawn on top. setCircleColor changes the fill and the ring flag and requests a redraw, and
 * updateColor delegates to it.
 */
package com.melrinor.flashlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle in the screen light's colour, with a light outline ring while that colour is
 * dark enough to need one.
 */
public class LightCameraCircle extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts true, so the grey ring shows around the black default fill before any colour is set.
     */
    private boolean ringShown = true;

    public LightCameraCircle(Context context) {
        this(context, null);
    }

    public LightCameraCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(Color.BLACK);
        ring.setColor(Color.LTGRAY);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4.0F);
    }

    public void setCircleColor(int color, boolean showRing) {
        fill.setColor(color);
        ringShown = showRing;
        invalidate();
    }

    public void updateColor(int color, boolean showRing) {
        setCircleColor(color, showRing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side minus the stroke width, e.g. 200 by 120 gives 60 - 4 = 56, so the
        // centred 4 px stroke stays inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2.0F - ring.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, fill);
        if (ringShown) {
            canvas.drawCircle(getWidth() / 2.0F, getHeight() / 2.0F, radius, ring);
        }
    }
}
