/*
 * Sends content-view and custom analytics events through Answers; the shorter pushContent
 * overloads pass empty strings for the missing type and id, and every one of them ends in the
 * three-argument form.
 */
package app.fenririx.com.managers;

import android.text.Html;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;

import java.util.HashMap;
import java.util.Set;

/**
 * Manage Analytics Events
 */

public class AnalyticsManager {
    public static void pushContent(String contentName) {
        pushContent(contentName, "", "");
    }

    public static void pushContent(String contentName, String contentType) {
        pushContent(contentName, contentType, "");
    }

    public static void pushContent(String contentName, String contentType, String contentId) {

        ContentViewEvent event = new ContentViewEvent();
        event.putContentName(contentName);
        event.putContentType(contentType);
        event.putContentId(contentId);

        Answers.getInstance().logContentView(event);
    }

    public static void pushCustomEvent(String eventName, HashMap<String, String> attributes) {
        CustomEvent event = new CustomEvent(eventName);

        Set<String> keys = attributes.keySet();
        for (String key : keys) {
            String value = attributes.get(key);
            // Each value is parsed as HTML and reduced to its text, so tags are dropped and
            // entities are decoded; a null attributes map throws before any event is logged.
            event.putCustomAttribute(key, Html.fromHtml(value).toString());
        }

        Answers.getInstance().logCustom(event);
    }
}
