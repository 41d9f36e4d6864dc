/*
 * Keeps one long timestamp in SharedPreferences under a fixed key. Reads return 0 when nothing has
 * been stored yet.
 */
package eu.ixnerex.brasterandroid.examination2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LastActionTimeStore {

    private final SharedPreferences preferences;

    public LastActionTimeStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public final long getLastActionTime() {
        return preferences.getLong("SP_KEY_LAST_ACTION_TIME", 0L);
    }

    public final void setLastActionTime(long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SP_KEY_LAST_ACTION_TIME", value);
        // apply writes asynchronously, so this preferences object sees the value at once but it
        // may reach disk later.
        editor.apply();
    }
}
