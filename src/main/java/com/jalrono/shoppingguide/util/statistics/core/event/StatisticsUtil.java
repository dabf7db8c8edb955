/*
 * Writes statistics events as log lines under one tag, which the tests read back through
 * ShadowLog.
 */
package com.jalrono.shoppingguide.util.statistics.core.event;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

/**
 * Records statistics events in the app's log.
 */
public class StatisticsUtil {
    public static final String TAG = "Statistics";

    /**
     * Adds to and returns the same Properties, for chaining; because Properties is a Hashtable, a
     * null jump_value throws NullPointerException.
     */
    public static Properties addJumpProperties(Properties properties, JumpBean jumpBean) {
        properties.put("jump_type", String.valueOf(jumpBean.getJump_type()));
        properties.put("jump_value", jumpBean.getJump_value());
        return properties;
    }

    /**
     * Writes the event, all its fields and properties, as one line.
     */
    public static void reportEvent(Context context, String eventType, String eventName, String pagePath, String category, Properties properties) {
        Log.i(TAG, "type=" + eventType + " name=" + eventName + " page=" + pagePath + " category=" + category + " properties=" + properties);
    }

    /**
     * The event name that is passed on: the event name alone, or behind its page path.
     */
    public static String buildEventName(boolean nameOnly, String pagePath, String eventName) {
        // For example, page "a" and event "b" give "a/b" unless nameOnly is set.
        return nameOnly ? eventName : pagePath + "/" + eventName;
    }
}
