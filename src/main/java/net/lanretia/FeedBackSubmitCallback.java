/*
 * Reports a successful feedback post to the feedback screen by sending message 0 to that screen's
 * handler.
 */
package net.lanretia;

import com.melrinor.flashlight.activity.FeedBackActivity;

class FeedBackSubmitCallback extends FeedbackCallback {
    final FeedBackSubmitTask parent;

    FeedBackSubmitCallback(FeedBackSubmitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        FeedBackActivity.getHandler(this.parent.activity).sendEmptyMessage(0);
    }
}
