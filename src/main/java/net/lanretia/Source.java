package net.lanretia;

/**
 * Holds the payload that DelayedRunnable dispatches when it runs.
 */
class Source {
    Object payload;
}
