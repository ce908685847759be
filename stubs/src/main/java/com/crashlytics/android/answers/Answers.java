/*
 * Stand-in for Crashlytics Answers (an analytics service that no registry here serves): each event
 * is written to the log under the tag "Answers" with its name and attributes.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "ContentView " + event);
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
