// Stand-in for the Brightcove player SDK's Event: a typed event whose properties map is shared with every listener.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

/**
 * A null map becomes an empty HashMap; getIntegerProperty gives 0 for missing or non-number
 * values.
 */
public class Event {
    public static final String SOURCE = "source";
    public static final String VIDEO = "video";

    public Map<String, Object> properties;
    private final String type;
    EventListener responseListener;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties != null ? properties : new HashMap<String, Object>();
    }

    public String getType() {
        return type;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public String toString() {
        return "Event(" + type + ")";
    }
}
