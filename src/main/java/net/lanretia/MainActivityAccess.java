package net.lanretia;

/**
 * Second constructor parameter of the main screen's receivers; always passed as null.
 */
public class MainActivityAccess {
}
