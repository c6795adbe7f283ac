/*
 * Builds a feedback request from the screen's trimmed message and contact fields and posts it with
 * FeedbackClient, which routes success to FeedBackSubmitCallback.
 */
package net.lanretia;

import android.text.TextUtils;

import com.melrinor.flashlight.activity.FeedBackActivity;

public class FeedBackSubmitTask implements Runnable {
    final FeedBackActivity activity;

    public FeedBackSubmitTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing is sent when the message field is missing or holds only whitespace, and no
        // handler message is sent in that case either.
        if (FeedBackActivity.getFeedbackInput(this.activity) == null || TextUtils.isEmpty(FeedBackActivity.getFeedbackInput(this.activity).getText().toString().trim())) {
            return;
        }
        try {
            FeedbackRequest requestBody = new FeedbackRequestBuilder().setSubject("").setContent(FeedBackActivity.getFeedbackInput(this.activity).getText().toString().trim()).setContact(FeedBackActivity.getEmailInput(this.activity).getText().toString().trim()).build();
            FeedbackClient.post(this.activity, "https://service.example/apps/feedback", requestBody, new FeedBackSubmitCallback(this));
        } catch (Exception e) {
            // A failure while building or posting is reported to the screen's handler as message
            // 1.
            FeedBackActivity.getHandler(this.activity).sendEmptyMessage(1);
            e.printStackTrace();
        }
    }
}
