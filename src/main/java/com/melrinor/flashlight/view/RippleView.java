package com.melrinor.flashlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import net.lanretia.RippleEndTask;
import net.lanretia.RippleGestureListener;
import net.lanretia.RippleInvalidator;
import net.lanretia.RippleListener;

/**
 * A row that draws a growing circle from the touch point when tapped. Its listener is told once the
 * ripple has run its whole duration, so the row acts after the ripple, not on the tap itself.
 */
public class RippleView extends RelativeLayout {
    private static final int FRAME_DELAY = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final RippleInvalidator invalidator = new RippleInvalidator(this);
    private RippleListener rippleListener;
    private int rippleDuration = 400;
    private boolean animationRunning;
    private boolean longPressed;
    private long startTime;
    private float centerX;
    private float centerY;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0x40FFFFFF);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    /**
     * While a long press holds, the full ripple stays drawn until the finger lifts.
     */
    public static void setLongPressed(RippleView view, boolean pressed) {
        view.longPressed = pressed;
    }

    public void setRippleDuration(int duration) {
        rippleDuration = duration;
    }

    public void setOnRippleCompleteListener(RippleListener listener) {
        rippleListener = listener;
    }

    /**
     * Starts a ripple at the event's point unless one is already running. The end is posted, so
     * the listener is called even when nothing is drawn.
     */
    public void startRipple(MotionEvent event) {
        if (animationRunning) {
            return;
        }
        animationRunning = true;
        centerX = event.getX();
        centerY = event.getY();
        startTime = SystemClock.uptimeMillis();
        invalidate();
        postDelayed(new RippleEndTask(this), rippleDuration);
    }

    public void endRipple() {
        animationRunning = false;
        invalidate();
        if (rippleListener != null) {
            rippleListener.onRipple(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            startRipple(event);
        }
        int action = event.getActionMasked();
        if (longPressed && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressed = false;
            invalidate();
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float maxRadius = Math.max(getWidth(), getHeight());
        if (animationRunning) {
            float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) rippleDuration);
            canvas.drawCircle(centerX, centerY, maxRadius * fraction, paint);
            postDelayed(invalidator, FRAME_DELAY);
        } else if (longPressed) {
            canvas.drawCircle(centerX, centerY, maxRadius, paint);
        }
    }
}
