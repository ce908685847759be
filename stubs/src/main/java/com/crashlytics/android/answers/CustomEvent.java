/*
 * Stand-in for Crashlytics Answers' custom event: a name and its attributes.
 */
package com.crashlytics.android.answers;

import java.util.Map;
import java.util.TreeMap;

public class CustomEvent {
    private final String eventName;
    private final Map<String, String> attributes = new TreeMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Keeps every attribute, while Answers allows at most 20.
     */
    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return eventName + " " + attributes;
    }
}
