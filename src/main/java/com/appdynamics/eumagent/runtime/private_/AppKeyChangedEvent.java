/*
 * Carries the old and new app key for an app key change, and renders both in toString, for example
 * AppKeyChangedEvent{oldAppKey='a', newAppKey='b'}.
 */
package com.appdynamics.eumagent.runtime.private_;

public class AppKeyChangedEvent {
    private String oldAppKey;
    private String newAppKey;

    public AppKeyChangedEvent(String oldAppKey, String newAppKey) {
        this.oldAppKey = oldAppKey;
        this.newAppKey = newAppKey;
    }

    @Override
    public String toString() {
        return "AppKeyChangedEvent{" +
                "oldAppKey='" + oldAppKey + '\'' +
                ", newAppKey='" + newAppKey + '\'' +
                '}';
    }
}
