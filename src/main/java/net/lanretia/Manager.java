/*
 * Lazily created singleton holding at most one swiping item; onSwipeIdle clears it only when the
 * idle item is that same object.
 */
package net.lanretia;

/**
 * Keeps the item whose Card is being swiped.
 */
class Manager {
    private static Manager instance = null;
    private Object swipingItem;

    static Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    void onSwipeMoving(Object item) {
        swipingItem = item;
    }

    void onSwipeIdle(Object item) {
        if (swipingItem == item) {
            swipingItem = null;
        }
    }
}
