/*
 * Names the two ad slots of the tool list and its analytics events: opening, mode, entering tools,
 * and leaving, which is logged in one of three forms for ad ready, not ready or offline.
 */
package net.lanretia;

/**
 * Ad slots and analytics event names of the tool list.
 */
public class TrackingKeys {
    public static final String ADS_BANNER_SLOT = "tool_list_banner";
    public static final String ADS_NATIVE_SLOT = "tool_list_native";
    public static final String EVENT_OPEN_LIST = "tool_list_open";
    public static final String EVENT_MODE = "tool_list_mode";
    public static final String EVENT_ENTER_TOOLS = "tool_list_enter";
    public static final String EVENT_LEAVE_VISIBLE = "tool_list_leave_ad_ready";
    public static final String EVENT_LEAVE_HIDDEN = "tool_list_leave_not_ready";
    /**
     * Logged on leaving the screen when there is no active network, as ToolListActivityTest
     * checks.
     */
    public static final String EVENT_LEAVE_DEFAULT = "tool_list_leave_offline";
}
