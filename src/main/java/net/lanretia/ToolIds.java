/*
 * Resource ids of the recycler, the native ad container, the back button and the banner container
 * in the tool list layout.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

/**
 * View ids of the tool list layout.
 */
public class ToolIds {
    public static final int RECYCLER_ID = R.id.sdk_tool_recycler;
    public static final int CONTAINER_ID = R.id.sdk_tool_native;
    public static final int BUTTON_ID = R.id.sdk_tool_back;
    public static final int BANNER_ID = R.id.sdk_tool_banner;
}
