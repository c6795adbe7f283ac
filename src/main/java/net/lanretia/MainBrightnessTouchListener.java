/*
 * Turns touch gestures on the main screen into a brightness level kept on MainActivity: drags
 * raise or lower it, and a quick double tap jumps to full. Each move recolours the screen layout
 * and light circle, scales and rotates the camera icon and writes system brightness through
 * DeviceUtils. Down records the start point and double-tap flag, and up saves the event for the
 * next down's timing check. Move reads the stored start against the current point, so the three
 * cases depend on each other's stored state.
 */
package net.lanretia;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

public class MainBrightnessTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    public MainBrightnessTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // Passed to the light circle after a move, and it turns false once the level reaches the
        // maximum scale.
        boolean isActive = true;
        // When MainActivity.isBusy is false, the event is consumed without changing anything.
        if (!MainActivity.isBusy(this.activity)) {
            return true;
        }
        switch (event.getAction()) {
            // ACTION_DOWN stores the start point and compares against the previous ACTION_UP saved
            // below.
            case MotionEvent.ACTION_DOWN:
                MainActivity.setTouchStartX(this.activity, event.getRawX());
                MainActivity.setTouchStartY(this.activity, event.getRawY());
                MainActivity.setTouchActive(this.activity, false);
                // A second tap within 150 ms counts as a double tap
                if (MainActivity.getLastTouchEvent(this.activity) != null && event.getEventTime() - MainActivity.getLastTouchEvent(this.activity).getEventTime() < 150) {
                    MainActivity.setTouchActive(this.activity, true);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // MotionEvent.obtain copies the event, since the framework reuses the one it
                // delivers; the next ACTION_DOWN reads the copy's time.
                MainActivity.setLastTouchEvent(this.activity, MotionEvent.obtain(event));
                if (MainActivity.isTouchActive(this.activity)) {
                    // A double tap sets white, system brightness 100 and the max scale.
                    MainActivity.getScreenLayout(this.activity).setBackgroundColor(Color.WHITE);
                    MainActivity.getLightCircle(this.activity).updateColor(Color.WHITE, false);
                    DeviceUtils.setBrightness(this.activity.getContentResolver(), 100);
                    MainActivity.setBrightnessLevel(this.activity, MainActivity.getMaxScale(this.activity));
                    MainActivity.getCameraIcon(this.activity).setScaleX(MainActivity.getBrightnessLevel(this.activity));
                    MainActivity.getCameraIcon(this.activity).setScaleY(MainActivity.getBrightnessLevel(this.activity));
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                MainActivity.setTouchMoveX(this.activity, event.getRawX());
                MainActivity.setTouchMoveY(this.activity, event.getRawY());
                // Distances are measured from the ACTION_DOWN point, not the last move, so each
                // move event applies the whole offset to the level again.
                float dX = MainActivity.getTouchStartX(this.activity) - MainActivity.getTouchMoveX(this.activity);
                float dY = MainActivity.getTouchStartY(this.activity) - MainActivity.getTouchMoveY(this.activity);
                // The larger axis wins. Left and down lower the level and right and up raise it,
                // because screen y grows downward.
                if (Math.abs(dX) > Math.abs(dY)) {
                    // With a size threshold of 100 and a 50 px drag to the right, dX is -50 and
                    // the level rises by 0.5.
                    float stepX = Math.abs(dX) / MainActivity.getSizeThreshold(this.activity);
                    if (dX > 0.0f) {
                        MainActivity.setBrightnessLevel(this.activity, MainActivity.getBrightnessLevel(this.activity) - stepX);
                    } else {
                        MainActivity.setBrightnessLevel(this.activity, MainActivity.getBrightnessLevel(this.activity) + stepX);
                    }
                } else {
                    float stepY = Math.abs(dY) / MainActivity.getSizeThreshold(this.activity);
                    if (dY > 0.0f) {
                        MainActivity.setBrightnessLevel(this.activity, MainActivity.getBrightnessLevel(this.activity) + stepY);
                    } else {
                        MainActivity.setBrightnessLevel(this.activity, MainActivity.getBrightnessLevel(this.activity) - stepY);
                    }
                }
                // The level is clamped to the range from 1.0 to the maximum scale before anything
                // is derived from it.
                if (MainActivity.getBrightnessLevel(this.activity) < 1.0f) {
                    MainActivity.setBrightnessLevel(this.activity, 1.0f);
                }
                if (MainActivity.getBrightnessLevel(this.activity) > MainActivity.getMaxScale(this.activity)) {
                    MainActivity.setBrightnessLevel(this.activity, MainActivity.getMaxScale(this.activity));
                }
                int computedColor = this.activity.getColorForLevel(MainActivity.getBrightnessLevel(this.activity), 684);
                MainActivity.getScreenLayout(this.activity).setBackgroundColor(computedColor);
                if (MainActivity.getBrightnessLevel(this.activity) >= MainActivity.getMaxScale(this.activity)) {
                    isActive = false;
                }
                MainActivity.getLightCircle(this.activity).updateColor(computedColor, isActive);
                MainActivity.getCameraIcon(this.activity).setScaleX(MainActivity.getBrightnessLevel(this.activity));
                MainActivity.getCameraIcon(this.activity).setScaleY(MainActivity.getBrightnessLevel(this.activity));
                float scale = MainActivity.getBrightnessLevel(this.activity) / MainActivity.getMaxScale(this.activity);
                // System brightness is the level as a percentage of the maximum: with a maximum of
                // 4 and a level of 2, 50 is written.
                DeviceUtils.setBrightness(this.activity.getContentResolver(), (int) (scale * 100.0f));
                // Rotation runs from 0 degrees at level 1 to 60 at the maximum; with a maximum of
                // 4 and a level of 2.5, progress is 0.5 and rotation 30.
                float progress = (MainActivity.getBrightnessLevel(this.activity) - 1.0f) / (MainActivity.getMaxScale(this.activity) - 1.0f);
                MainActivity.getCameraIcon(this.activity).setRotation(60.0f * progress);
                break;
            default:
                break;
        }
        return true;
    }
}
