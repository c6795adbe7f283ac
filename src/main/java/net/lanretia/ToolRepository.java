/*
 * Builds the tool list from two parallel resource arrays, pairing the name and launch mode at each
 * index into a ToolItem; one lazily created instance is shared through getInstance.
 */
package net.lanretia;

import android.content.Context;
import android.content.res.Resources;

import com.flashlight.red.brightest.ledlight.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the tools from the app's resources: the names and, at the same index, the launch modes.
 */
public class ToolRepository {
    private static ToolRepository instance;

    public static ToolRepository getInstance() {
        if (instance == null) {
            instance = new ToolRepository();
        }
        return instance;
    }

    public List<ToolItem> loadTools(Context context) {
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.sdk_tool_names);
        int[] modes = res.getIntArray(R.array.sdk_tool_modes);
        List<ToolItem> items = new ArrayList<>();
        // Loops over the names array, so the modes array needs at least as many entries or
        // indexing fails. Two names give two items, each with the mode at its own index.
        for (int i = 0; i < names.length; i++) {
            items.add(new ToolItem(names[i], modes[i]));
        }
        return items;
    }
}
