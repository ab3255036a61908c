// Stand-in for Firebase Analytics (not served here): events are dropped, sent nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Firebase Analytics records the event for upload, but this stub's empty body ignores both
     * arguments.
     */
    public void logEvent(String name, Bundle params) {
    }
}
