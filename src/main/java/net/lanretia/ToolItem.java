package net.lanretia;

/**
 * One row of the tool list: its name and the launch mode it opens the main screen in.
 */
public class ToolItem {
    private final String name;
    private final int launchMode;

    public ToolItem(String name, int launchMode) {
        this.name = name;
        this.launchMode = launchMode;
    }

    public String getName() {
        return name;
    }

    public int getLaunchMode() {
        return launchMode;
    }
}
