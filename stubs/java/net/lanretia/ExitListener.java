package net.lanretia;

/**
 * Stand-in for the ad service's exit callback (the ad service is not rebuilt).
 */
public interface ExitListener {
    void onExit();
}
