/*
 * Draws a battery outline whose body fills with a wave-edged shape up to chargePercent of its
 * width. The constructors build the paints and a repeating ValueAnimator whose updates go to
 * ChargeWaveListener, and the static setWaveOffset is the way to change waveOffset from outside;
 * onDraw shifts the wave vertically by that offset. onSizeChanged only stores the size, and onDraw
 * derives all geometry from it. setChargePercent stores the fraction and starts the animator; a
 * value of 1 or more draws a full body instead of a wave.
 */
package com.zenvafen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.lanretia.ChargeWaveListener;
import net.lanretia.ColorIds;
import net.lanretia.DeviceUtils;

public class ChargeView extends View {

    /**
     * Used as a fraction of the inner width: 0.5 puts the wave edge halfway across, and 1 or more
     * fills the whole body.
     */
    private double chargePercent;
    private Paint fillPaint;
    private Paint framePaint;
    private Paint whitePaint;
    private Paint bodyPaint;
    private Paint labelPaint;
    private Paint outlinePaint;
    private Paint percentPaint;
    /**
     * Stroke width in pixels, used for the paints and as the inset of the body from each edge.
     */
    private int strokeWidth = 5;

    private int width;
    private int height;
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float waveOffset;
    private int centerX;
    private int centerY;
    private float segmentHeight;

    private RectF capRect;
    private RectF bodyRect;
    private Path wavePath;

    private ValueAnimator waveAnimator;

    public ChargeView(Context context) {
        super(context);
        initPaints();
    }

    public ChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public static float setWaveOffset(ChargeView view, float waveOffset) {
        view.waveOffset = waveOffset;
        return waveOffset;
    }

    private void initPaints() {
        chargePercent = 0;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(ColorIds.colorPrimary));
        fillPaint.setStrokeWidth(strokeWidth);

        bodyPaint = new Paint();
        bodyPaint.setAntiAlias(true);
        bodyPaint.setStrokeWidth(strokeWidth);
        bodyPaint.setColor(getResources().getColor(ColorIds.colorAccent));

        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(strokeWidth);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setStrokeWidth(1);
        whitePaint.setColor(0xFFFFFFFF);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(20);
        labelPaint.setColor(0xFFFFFFFF);

        percentPaint = new Paint();
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(25);
        percentPaint.setColor(getResources().getColor(ColorIds.colorText));

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Integer division, so 5 / 5 gives a stroke width of 1.
        outlinePaint.setStrokeWidth(strokeWidth / 5);
        outlinePaint.setColor(getResources().getColor(ColorIds.colorPrimary));

        wavePath = new Path();
        // Animates from 0 to dpToPx(40) minus 10 px over 1.5 s and repeats forever, but only once
        // startWave has started it.
        waveAnimator = ValueAnimator.ofFloat(0.0f, DeviceUtils.dpToPx(40f) - (strokeWidth * 2));
        waveAnimator.setDuration(1500L);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        waveAnimator.addUpdateListener(new ChargeWaveListener(this));
    }

    public void startWave() {
        // The guard keeps a running animator from being restarted, which would jump its value back
        // to 0.
        if (waveAnimator != null && !waveAnimator.isRunning()) {
            waveAnimator.start();
        }
    }

    public void stopWave() {
        if (waveAnimator != null && waveAnimator.isRunning()) {
            waveAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        centerX = width / 2;
        centerY = height / 2;
        // For width 200: innerWidth = 200 - 10 - 15 - 5 = 170, so right = 100 + 85 = 185, which
        // leaves room for the cap from 180 to 195.
        float innerWidth = width - (strokeWidth * 2) - 15 - 5;
        float innerHeight = height - (strokeWidth * 2);

        left = strokeWidth;
        top = centerY - (innerHeight / 2);
        right = centerX + (innerWidth / 2);
        bottom = centerY + (innerHeight / 2);
        segmentHeight = innerHeight / 2;

        // bodyRect and capRect are built only on the first draw, so later size changes do not move
        // them.
        if (bodyRect == null) {
            bodyRect = new RectF(left, top, right, bottom);
        }

        bodyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(bodyRect, DeviceUtils.dpToPx(3f), DeviceUtils.dpToPx(3f), bodyPaint);

        if (capRect == null) {
            capRect = new RectF(right - 5, height / 2 - 15, right + 10, height / 2 + 15);
        }
        canvas.drawRoundRect(capRect, DeviceUtils.dpToPx(3f), DeviceUtils.dpToPx(3f), bodyPaint);

        if (chargePercent < 1) {
            //wave path
            wavePath.reset();
            // The wave edge starts at x = left + innerWidth × chargePercent, two segments above
            // top and shifted down by waveOffset; for height 60, innerHeight is 50 and
            // segmentHeight is 25, so it starts at y = 5 - 50 + waveOffset.
            wavePath.moveTo((float) (left + (innerWidth * chargePercent)), top - (segmentHeight * 2) + waveOffset);

            // The loop runs three times (i = 1, 2 and 3 segments), and each pass adds two curves
            // that bulge 5 px right and then left while each descends one segment, so the edge
            // descends 6 segments in total.
            for (float i = segmentHeight; i <= (segmentHeight * 3); i += segmentHeight) {
                wavePath.rQuadTo(5, segmentHeight / 2, 0, segmentHeight);
                wavePath.rQuadTo(-5, segmentHeight / 2, 0, segmentHeight);
            }
            // Closing back along the left edge fills the area left of the wave.
            wavePath.lineTo(left, bottom - 3);
            wavePath.lineTo(left, top);
            wavePath.close();

            canvas.drawPath(wavePath, fillPaint);
        } else {
            // At or above 1 the body is filled as a plain rounded rectangle, with no wave.
            canvas.drawRoundRect(bodyRect, DeviceUtils.dpToPx(3f), DeviceUtils.dpToPx(3f), fillPaint);
        }


        // The outline is drawn last in stroke style, so it sits over the fill; it extends 3 px
        // above and 4 px below the body.
        bodyPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(left, top - 3, right, bottom + 4), DeviceUtils.dpToPx(3f),
                DeviceUtils.dpToPx(3f), bodyPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the size is stored; onDraw recomputes its geometry from these values on each pass.
        width = w;
        height = h;
    }

    public void setChargePercent(double chargePercent) {
        // No redraw is requested here, so the new value appears on the next draw; starting the
        // wave does nothing if it is already running.
        this.chargePercent = chargePercent;
        startWave();
    }
}
