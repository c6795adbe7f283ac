/*
 * Callback that AccessPoller invokes once notification listener access becomes enabled.
 */
package net.lanretia;

public interface ListenerEnabledCallback {
    void onAccessEnabled();
}
