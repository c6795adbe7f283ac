package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.NotificationDetailActivity;
import com.flashlight.red.brightest.ledlight.R;

/**
 * Flag H and the image follow flag E as read at click time. When E is true, H becomes false and
 * the image is mx; otherwise H becomes true and the image is my.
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
