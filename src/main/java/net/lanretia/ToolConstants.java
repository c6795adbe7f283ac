package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

/**
 * The tool list's layout and its ad placement.
 */
public class ToolConstants {
    public static final int LAYOUT_ID = R.layout.sdk_tool_list;
    public static final String AD_PLACEMENT = "tool_list";
}
