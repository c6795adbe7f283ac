package net.lanretia;

/**
 * Result of a Card's work: completed, or failed at an index.
 */
interface ResultCallback {
    void onComplete();

    void onError(int index);
}
