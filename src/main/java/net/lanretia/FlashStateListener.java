package net.lanretia;

/**
 * Told whether the user chose to turn the flash on.
 */
public interface FlashStateListener {
    void onFlashStateChanged(boolean enabled);
}
