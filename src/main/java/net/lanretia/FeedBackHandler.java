/*
 * Handler tied to the main looper, so the activity's toast, snackbar and finish calls run on the
 * main thread even when the message is sent from a background thread.
 */
package net.lanretia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.activity.FeedBackActivity;

/**
 * Main-thread result of a feedback post: 0 thanks the user and closes the screen, 1 shows the
 * failure.
 */
public class FeedBackHandler extends Handler {
    final FeedBackActivity activity;

    public FeedBackHandler(FeedBackActivity activity) {
        // The main looper is passed in explicitly, so this handler can be built on any thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 0 and 1 are ignored.
        if (msg.what == 0) {
            FeedBackActivity.showToast(this.activity, this.activity.getString(R.string.notify_feedback_thanks));
            this.activity.finish();
        } else if (msg.what == 1) {
            FeedBackActivity.showSnackbar(this.activity, this.activity.getString(R.string.notify_feedback_failed));
        }
    }
}
