/*
 * Keeps the feedback message within 400 characters and shows how many remain, recomputing after
 * every edit.
 */
package net.lanretia;

import android.text.Editable;
import android.text.TextWatcher;

import com.melrinor.flashlight.activity.FeedBackActivity;
import com.flashlight.red.brightest.ledlight.R;

public class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    public FeedBackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable text = FeedBackActivity.getFeedbackInput(this.activity).getText();
        int totalLength = text.length();
        // The count comes from the edited Editable s, so 150 characters stores 250.
        int remainingCount = 400 - s.length();
        FeedBackActivity.setRemainingCount(this.activity, remainingCount);
        // Over 400, the text is cut to its first 400 characters, and the label is left unchanged
        // in this pass.
        if (totalLength > 400) {
            String truncatedText = text.toString().substring(0, 400);
            FeedBackActivity.getFeedbackInput(this.activity).setText(truncatedText);
            return;
        }
        // The label reads the stored count followed by the localized suffix, for example 250 plus
        // a space and that string.
        FeedBackActivity.getStatusText(this.activity).setText(FeedBackActivity.getRemainingCount(this.activity) + " " + this.activity.getResources().getString(R.string.remaining_chars));
    }
}
