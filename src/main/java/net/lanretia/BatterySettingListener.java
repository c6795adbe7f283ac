package net.lanretia;

/**
 * Told by the battery limit dialog after a new choice has been stored.
 */
public interface BatterySettingListener {
    void onSettingChanged();
}
