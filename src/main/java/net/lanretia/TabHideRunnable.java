package net.lanretia;

import android.view.View;

import com.melrinor.flashlight.activity.MainActivity;

/**
 * Final step of the tab hint. It leaves the same state as the hint-free branch of
 * MainTabZeroClickListener, then calls clearShowTip.
 */
class TabHideRunnable implements Runnable {
    final TabBlinkRunnable owner;

    TabHideRunnable(TabBlinkRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        MainActivity.getIndicatorIcon(this.owner.owner.activity).setVisibility(View.GONE);
        MainActivity.getActionIcon(this.owner.owner.activity).setVisibility(View.GONE);
        MainActivity.setBusy(this.owner.owner.activity, true);
        SettingsStore.getInstance().clearShowTip();

    }
}
