/*
 * Bundles the five values that StatisticsUtil.reportEvent takes, so an event can be built up with
 * setters and passed around before it is reported.
 */
package com.jalrono.shoppingguide.util.statistics.core.event;

import java.util.Properties;

/**
 * One statistics event.
 */
public class TrackEvent {
    private String eventType;
    private String eventName;
    private String pagePath;
    private String category;
    /**
     * Held by reference, so puts that the caller makes later show up here as well.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
