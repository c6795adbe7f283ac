/*
 * Closes the detail screen. Each click finishes the NotificationDetailActivity given at
 * construction and ignores the clicked view.
 */
package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationDetailActivity;

public class DetailCloseClickListener implements View.OnClickListener {
    final NotificationDetailActivity activity;

    public DetailCloseClickListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
