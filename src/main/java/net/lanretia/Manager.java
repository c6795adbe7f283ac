package net.lanretia;

/**
 * Keeps the item whose Card is being swiped.
 */
class Manager {
    private static final Manager INSTANCE = new Manager();
    private Object swipingItem;

    static Manager getInstance() {
        return INSTANCE;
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
