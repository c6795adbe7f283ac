/*
 * Screen that asks for notification listener access. onCreate inflates the layout, keeps the link,
 * open and close views, and gives each one a listener from net.lanretia. It also gives
 * NotificationOpenListener to the shared NotificationAccessMonitor singleton. The listeners reach
 * back into the screen through the static getLinkText and launchListenerSettings helpers, so the
 * fields must be set before any click can arrive.
 */
package com.melrinor.flashlight.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.NotificationAccessMonitor;
import net.lanretia.NotificationClearClickListener;
import net.lanretia.NotificationCloseClickListener;
import net.lanretia.NotificationDismissClickListener;
import net.lanretia.NotificationOpenListener;

/**
 * Asks for notification access. Both buttons start access monitoring and open the system's
 * listener settings; once access is on, the detail screen replaces this one.
 */
public class NotificationActivity extends BaseTransparentActivity {
    private TextView linkText;
    private TextView openButton;
    private ImageView closeButton;

    /**
     * Static accessors for the listeners in net.lanretia.
     */
    public static TextView getLinkText(NotificationActivity activity) {
        return activity.linkText;
    }

    /**
     * Takes any Activity, not only this one, and starts the system page that lists notification
     * listeners without waiting for a result.
     */
    public static void launchListenerSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_access);
        linkText = findViewById(R.id.notify_link);
        openButton = findViewById(R.id.notify_open);
        closeButton = findViewById(R.id.notify_close);

        // The monitor gets this screen's listener before the click listeners below are wired, so
        // it is already in place when the first click can happen.
        NotificationAccessMonitor.getInstance().setListener(new NotificationOpenListener(this));
        openButton.setOnClickListener(new NotificationDismissClickListener(this));
        linkText.setOnClickListener(new NotificationClearClickListener(this));
        closeButton.setOnClickListener(new NotificationCloseClickListener(this));
    }
}
