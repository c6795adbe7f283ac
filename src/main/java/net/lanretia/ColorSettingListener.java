package net.lanretia;

/**
 * Told by the LED settings dialog after a new choice has been stored.
 */
public interface ColorSettingListener {
    void onSettingChanged();
}
