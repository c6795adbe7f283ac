package net.lanretia;

/**
 * Told by the blink duration dialog after a new choice has been stored.
 */
public interface DurationSettingListener {
    void onSettingChanged();
}
