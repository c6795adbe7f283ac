package net.lanretia;

/**
 * Told by the blink speed dialog after a new choice has been stored.
 */
public interface SpeedSettingListener {
    void onSettingChanged();
}
