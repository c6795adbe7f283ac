package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationDetailActivity;
import com.flashlight.red.brightest.ledlight.R;

/**
 * Flips the notification-flash flag as read at click time. When it is on, it turns off and the
 * image is mx; otherwise it turns on and the image is my.
 */
public class DetailToggleClickListener implements View.OnClickListener {
    final NotificationDetailActivity activity;

    public DetailToggleClickListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (SettingsStore.getInstance().isNotificationFlashEnabled()) {

            NotificationDetailActivity.getToggleImage(this.activity).setImageResource(R.drawable.mx);
            SettingsStore.getInstance().setNotificationFlashEnabled(false);
        } else {

            NotificationDetailActivity.getToggleImage(this.activity).setImageResource(R.drawable.my);
            SettingsStore.getInstance().setNotificationFlashEnabled(true);
        }

    }
}
