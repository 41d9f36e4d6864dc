// Stand-in for Fabric Answers (analytics host): the events the app logs are kept in memory, in
// order, and written to the Android log; nothing is sent anywhere.
package com.crashlytics.android.answers;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers extends Kit {
    private static final Answers fallback = new Answers();
    private final List<AnswersEvent> events = Collections.synchronizedList(new ArrayList<>());

    /** The Answers of the registered Crashlytics kit (one shared instance before Fabric.with). */
    public static Answers getInstance() {
        Crashlytics crashlytics = Crashlytics.getInstance();
        return crashlytics != null ? crashlytics.answers : fallback;
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private void log(AnswersEvent event) {
        events.add(event);
        Log.d("Answers", event.toString());
    }

    public List<AnswersEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
