/*
 * A horizontal picker strip that holds 25 labels, five across, and treats the label under the
 * center slot as the selection. Drags scroll the inner container directly, and the centered index
 * is recomputed from the scroll offset on every move. When the drag is slow, the centered label is
 * enlarged and the others shrink. On release the strip animates to the exact offset of the
 * centered index. autoScroll moves the index by five because the labels repeat every five, so it
 * recenters without changing the shown label.
 */
package com.melrinor.flashlight.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import java.util.ArrayList;

import net.lanretia.AppContext;
import net.lanretia.DeviceUtils;
import net.lanretia.ScaleInListener;
import net.lanretia.ScaleOutListener;
import net.lanretia.ScrollUpdateListener;
import net.lanretia.SelectAnimEndListener;
import net.lanretia.StringCallback;

public class ScrollSelectBottomView extends RelativeLayout {

    /**
     * Five slots fill this width. Integer division truncates, so at 942 px ITEM_WIDTH is 188 and 2
     * px are left over.
     */
    private static final int TOTAL_WIDTH = DeviceUtils.dpToPx(314.0F);
    private static final int ITEM_WIDTH = TOTAL_WIDTH / 5;

    private LinearLayout container;

    /**
     * Drag data
     */
    private float downX;
    /**
     * The raw x of the latest move. The drag offset is always measured from downX rather than from
     * the previous move.
     */
    private float touchX;
    /**
     * The container scroll offset at ACTION_DOWN. Each move scrolls to this value minus the
     * finger's total travel.
     */
    private int dragStartX;
    public  ArrayList<String> items = new ArrayList<String>();

    /**
     * Index of the centered item
     */
    private int selectedIndex;

    /**
     * Velocity
     */
    private VelocityTracker velocityTracker;

    /**
     * Parallel to items: entry i is the label view built for items.get(i).
     */
    private ArrayList<TextView> itemViews;

    private Handler handler = new Handler();

    public ScrollSelectBottomView(Context context) {
        this(context, null);
    }

    public ScrollSelectBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Static accessors expose private fields and methods to other classes that hold a reference to
     * this view.
     */
    public static int setDragStartX(ScrollSelectBottomView scrollSelectBottomView, int dragStartX) {
        scrollSelectBottomView.dragStartX = dragStartX;
        return dragStartX;
    }

    public static LinearLayout getContainer(ScrollSelectBottomView scrollSelectBottomView) {
        return scrollSelectBottomView.container;
    }

    public static void autoScroll(ScrollSelectBottomView scrollSelectBottomView) {
        scrollSelectBottomView.autoScroll();
    }

    public static Handler getUiHandler(ScrollSelectBottomView scrollSelectBottomView) {
        return scrollSelectBottomView.handler;
    }

    public static int getSelectedIndex(ScrollSelectBottomView scrollSelectBottomView) {
        return scrollSelectBottomView.selectedIndex;
    }

    public static void updateScales(ScrollSelectBottomView scrollSelectBottomView) {
        scrollSelectBottomView.updateScales();
    }

    public static ArrayList getItemViews(ScrollSelectBottomView scrollSelectBottomView) {
        return scrollSelectBottomView.itemViews;
    }

    public static void resetScales(ScrollSelectBottomView scrollSelectBottomView) {
        scrollSelectBottomView.resetScales();
    }

    private void initView() {
        View inflate = View.inflate(AppContext.getAppContext(), R.layout.dp, null);
        container = inflate.findViewById(R.id.qx);

        initItems();

        addView(inflate);
    }

    /**
     * Called on slow drag moves. The centered label grows and every other label is asked to
     * shrink; each helper returns early if its label is not at its start scale.
     */
    private void updateScales() {
        for (int i = 0; i < items.size(); i++) {
            if (i == selectedIndex) {
                enlargeSelected();
            } else {
                shrinkItem(i);
            }
        }
    }

    private void enlargeSelected() {
        final TextView textView = itemViews.get(selectedIndex);
        // Only a label at exactly 1x starts a grow animation. Repeated move events therefore do
        // not restart an animation that is already running or done.
        if (textView.getScaleX() != 1f) return;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1f, 1.5f).setDuration(150);
        ofFloat.addUpdateListener(new ScaleInListener(this, textView));
        ofFloat.start();
    }

    private void shrinkItem(int i) {
        final TextView textView = itemViews.get(i);
        // Mirrors enlargeSelected: only a label at exactly 1.5x is animated back to 1x.
        if (textView.getScaleX() != 1.5f) return;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.5f, 1f).setDuration(150);
        valueAnimator.addUpdateListener(new ScaleOutListener(this, textView));
        valueAnimator.start();
    }

    /**
     * Animates the container scroll from startX to endX.
     */
    private void animateScrollTo(int startX, int endX) {
        // Resets every non-selected label to 1x before the snap. Labels left mid-animation by a
        // fast drag then don't stay enlarged.
        resetScales();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(startX, endX).setDuration(150);
        valueAnimator.addUpdateListener(new ScrollUpdateListener(this));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addListener(new SelectAnimEndListener(this, endX));
        valueAnimator.start();

    }

    public static StringCallback getListener(ScrollSelectBottomView scrollSelectBottomView) {
        return scrollSelectBottomView.listener;
    }

    private StringCallback listener;

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Shifts selectedIndex by one period of five labels toward the middle copies, and scrolls by
     * the same amount so the same label stays centered. For example, 7 becomes 12 and the strip
     * snaps to 10*ITEM_WIDTH, while 6 becomes 11 and scrolls right by 5*ITEM_WIDTH. Both checks
     * cannot fire on one call, because an index below 8 ends at most at 12.
     */
    private void autoScroll() {
        int scrollByX = 0;
        if (selectedIndex < 8) {
            selectedIndex += 5;
            scrollByX = 1;
        }

        if (selectedIndex > 16) {
            selectedIndex -= 5;
            scrollByX = -1;
        }

        // Landing on the default index snaps to its exact offset, (12-2)*ITEM_WIDTH, instead of
        // shifting by five item widths.
        if (selectedIndex == 12) {
            int to = (selectedIndex - 2) * ITEM_WIDTH;
            container.scrollTo(to, 0);
        } else {
            container.scrollBy(scrollByX * 5 * ITEM_WIDTH, 0);
        }
    }

    private void resetScales() {
        for (int i = 0; i < items.size(); i++) {
            if (i != selectedIndex) {
                itemViews.get(i).setScaleX(1f);
                itemViews.get(i).setScaleY(1f);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is obtained lazily on the first event of a gesture and recycled on
        // ACTION_UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartX = container.getScrollX();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                int moveX = (int) (touchX - downX);

                container.scrollTo(dragStartX - moveX, 0);
                container.scrollTo(dragStartX - moveX, 0);

                // Offset divided by slot width gives the leftmost visible index, and +2 gives the
                // center slot. For example, scrollX = 10.4*ITEM_WIDTH gives 12.4, which rounds to
                // 12.
                selectedIndex = Math.round(container.getScrollX() * 1.0f / ITEM_WIDTH + 2);

                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in px/s because of the 1000 ms unit. Scaling runs only below 500
                // px/s, so fast flings skip the grow and shrink work.
                if (Math.abs(velocityTracker.getXVelocity()) < 500) {
                    updateScales();
                }

                break;

            case MotionEvent.ACTION_UP:
                // Snaps from the current offset to the offset that centers selectedIndex, which is
                // the inverse of the formula used on move.
                animateScrollTo(container.getScrollX(), (selectedIndex - 2) * ITEM_WIDTH);

                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }


        // The view consumes every event, so the whole gesture comes here.
        return true;
    }

    private void initItems() {

        itemViews = new ArrayList<TextView>();
        // Five repeats of the same five labels make 25 entries, so the labels at index i and i±5
        // are the same.
        for (int i = 0; i < 5; i++) {
            items.add("3");
            items.add("SOS");
            items.add("0");
            items.add("1");
            items.add("2");
        }

        for (int i = 0; i < items.size(); i++) {
            View inflate = View.inflate(AppContext.getAppContext(), 2130968738, null);
            TextView textView = inflate.findViewById(R.id.g4);
            // Each label is exactly one slot wide, which keeps the scroll offset and the index
            // formula aligned.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ITEM_WIDTH, LayoutParams.MATCH_PARENT);
            textView.setText(items.get(i));
            container.addView(inflate, layoutParams);
            itemViews.add(textView);
        }

        // Set default selection
        selectedIndex = 12;
        int defaultScrollX = (selectedIndex - 2) * ITEM_WIDTH;
        container.scrollTo(defaultScrollX, 0);
        itemViews.get(selectedIndex).setScaleX(1.5f);
        itemViews.get(selectedIndex).setScaleY(1.5f);
        itemViews.get(selectedIndex).setTextColor(Color.parseColor("#CB4A31"));
    }
}
