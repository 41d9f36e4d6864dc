// Stand-in for Crashlytics (crash reporting host): log lines and reported exceptions are kept
// in memory and written to the Android log; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics extends Kit {
    static final List<String> lines = Collections.synchronizedList(new ArrayList<>());
    static final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    public final Answers answers = new Answers();

    public static void log(int priority, String tag, String message) {
        lines.add(tag + ": " + message);
        Log.println(priority, tag == null ? "Crashlytics" : tag, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        exceptions.add(throwable);
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }

    /** What was logged so far, in order. */
    public static List<String> loggedLines() {
        return new ArrayList<>(lines);
    }

    public static List<Throwable> loggedExceptions() {
        return new ArrayList<>(exceptions);
    }

    /** The kit as Fabric.with registered it, or null before. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }
}
