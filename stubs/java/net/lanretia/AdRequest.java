package net.lanretia;

/**
 * Stand-in for the ad service's request (the ad service is not rebuilt): the slot it asks for.
 */
public class AdRequest {
    final String slot;

    AdRequest(String slot) {
        this.slot = slot;
    }
}
