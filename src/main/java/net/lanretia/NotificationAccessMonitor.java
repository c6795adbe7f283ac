/*
 * A lazily created singleton that checks whether this app appears among the enabled notification
 * listeners. startMonitoring polls for this on a new thread and notifies the listener once it
 * does. The listener must be set before access turns on, because AccessPoller reads the field only
 * at that moment.
 */
package net.lanretia;

import android.provider.Settings;

public class NotificationAccessMonitor {

    private static NotificationAccessMonitor instance = null;
    ListenerEnabledCallback listener;

    private NotificationAccessMonitor() {
    }

    public static NotificationAccessMonitor getInstance() {
        if (instance == null) {
            instance = new NotificationAccessMonitor();
        }

        return instance;
    }

    public final boolean isAccessEnabled() {
        try {
            String enabledListeners = Settings.Secure.getString(AppContext.getAppContext()
                    .getContentResolver(), "enabled_notification_listeners");
            // A plain substring test on the stored component list. A missing setting yields null,
            // and the catch turns the resulting exception into false.
            return enabledListeners.contains(AppContext.getAppContext().getPackageName());
        } catch (Exception e) {
            // ignore
        }
        return false;
    }


    public void setListener(ListenerEnabledCallback listener) {
        this.listener = listener;
    }

    public void startMonitoring() {
        new Thread(new AccessPoller(this)).start();
    }
}
